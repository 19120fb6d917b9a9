package day.cloudy.apps.irblaster;

import android.os.Build;

public class IRUtils {

	private IRUtils() {
	}

	public static boolean isSamsung() {
		// equalsIgnoreCase also matches "Samsung" and "SAMSUNG".
		return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
	}

	public static boolean isAtLeastKitKat() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static boolean isAtLeastLollipop() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	/**
	 * The KitKat maintenance release: the third number of the release name, "4.4.3" gives 3, "4.4" gives 0.
	 */
	public static int getVersionMr() {
		// split takes a regex, so the dot is escaped. "4.4.3" gives the parts 4, 4 and 3.
		String[] parts = Build.VERSION.RELEASE.split("\\.");
		return parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
	}
}
