/*
 * Shows the settings screen, whose preferences come from the settings XML through a nested
 * PreferenceFragment, and loads a banner ad whose load failure is logged. When the screen stops,
 * it redraws every placed widget of both sizes so that they pick up changed settings.
 */
package day.cloudy.apps.auvioswitcher;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.google.android.gms.ads.AdListener;

import static day.cloudy.apps.auvioswitcher.LogUtils.LOGD;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Only on a first start: after recreation the fragment manager brings back the fragment it
        // had, so replacing it here would add it a second time.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.settings, new SettingsFragment()).commit();
        }

        AdHelper.loadAd(findViewById(R.id.ad_view), new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                LOGD(TAG, "Ad failed to load: " + errorCode);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Redraw the placed widgets, so that a changed setting shows on them.
        updateWidgets(new Auvio2ButtonWidgetProvider());
        updateWidgets(new Auvio4ButtonWidgetProvider());
    }

    /**
     * Calls the provider's onUpdate directly with the ids of all widgets placed for that provider
     * class; with none placed, the id array is empty.
     */
    private void updateWidgets(AppWidgetProvider provider) {
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        provider.onUpdate(this, manager, manager.getAppWidgetIds(new ComponentName(this, provider.getClass())));
    }

    public static class SettingsFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.settings);
        }
    }
}
