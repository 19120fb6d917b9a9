package day.cloudy.apps.auvioswitcher;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdHelper {

    private AdHelper() {
    }

    /**
     * Devices registered as test devices; ad requests made from them
     * receive test ads.
     */
    private static final String[] TEST_DEVICES = new String[]{
            AdRequest.DEVICE_ID_EMULATOR, // This is the emulator
            "",
            "",
            "",
            "",
            ""
    };

    public static void loadAd(AdView adView, AdListener adListener) {
        AdRequest.Builder builder = new AdRequest.Builder();

        for (String device : TEST_DEVICES) {
            builder.addTestDevice(device);
        }

        if (adListener != null)
            adView.setAdListener(adListener);

        adView.loadAd(builder.build());
    }
}
