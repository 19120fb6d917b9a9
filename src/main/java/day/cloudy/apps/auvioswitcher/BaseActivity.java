/*
 * Base for the app's activities: applies the theme chosen in preferences before the activity is
 * created, restarts the activity on resume when that choice has changed, and checks Google Play
 * services at creation. The applied theme id is kept in mThemeResId so onResume can compare it
 * with the current preference.
 */
package day.cloudy.apps.auvioswitcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.codechimp.apprater.AppRater;

import static day.cloudy.apps.auvioswitcher.LogUtils.makeLogTag;

public class BaseActivity extends Activity {
    /**
     * Static, so it holds the tag of whichever subclass last ran onCreate.
     */
    static String TAG;

    private int mThemeResId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAG = makeLogTag(getClass());
        // The theme is set before super.onCreate so it is in force before any view is inflated.
        setTheme();
        super.onCreate(savedInstanceState);
        checkGooglePlaySevices(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldReload())
            reload();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppRater.app_launched(this);
    }

    protected void setTheme() {
        mThemeResId = setActivityTheme(this);
    }

    protected int setActivityTheme(Activity activity) {
        int theme = getSelectedTheme();
        activity.setTheme(theme);
        return theme;
    }

    protected int getSelectedTheme() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String themeName = prefs.getString(Constants.PREF_APPLICATION_THEME, getString(R.string.dark_theme));
        int theme = R.style.AppTheme_Dark;

        // Only the exact light theme string selects the light style; a missing or any other value
        // yields the dark style.
        if (getString(R.string.light_theme).equals(themeName))
            theme = R.style.AppTheme_Light;

        return theme;
    }

    protected void reload() {
        Intent intent = getIntent();
        // Transitions are disabled on both sides of finish so the restart with the same intent
        // looks like an in-place refresh.
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    protected boolean shouldReload() {
        return mThemeResId != getSelectedTheme();
    }

    public static boolean checkGooglePlaySevices(final Activity activity) {
        boolean available = false;
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);

        switch (status) {
            case ConnectionResult.SUCCESS:
                available = true;
                break;
            default:
                // Any status other than SUCCESS shows the Play services error dialog; cancelling
                // it finishes the calling activity, and false is returned.
                Dialog d = GooglePlayServicesUtil.getErrorDialog(status, activity, 0);
                d.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        activity.finish();
                    }
                });
                d.show();
        }

        return available;
    }
}
