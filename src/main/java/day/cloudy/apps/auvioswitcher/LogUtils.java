/*
 * Thin helpers over android.util.Log: a tag from a class's simple name, and debug logging.
 */
package day.cloudy.apps.auvioswitcher;

import android.util.Log;

public class LogUtils {

    private LogUtils() {
    }

    public static String makeLogTag(Class cls) {
        return cls.getSimpleName();
    }

    public static void LOGD(final String tag, String message) {
        Log.d(tag, message);
    }
}
