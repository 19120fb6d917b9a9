/*
 * Drives MainActivity through its lifecycle under Robolectric and checks what the user meets: the
 * three settings, the dialog at launch, the theme reload, widget redraws on stop, the ad listener
 * and the rating prompt. Settings are changed by writing the default shared preferences, the store
 * that a preference screen reads by default.
 */
package day.cloudy.apps.auvioswitcher;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void showsSettingsAndPlayServicesDialogWhoseCancelFinishes() {
        MainActivity activity = launch().get();
        PreferenceFragment settings = (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.settings);
        for (String key : new String[]{Constants.PREF_APPLICATION_THEME, Constants.PREF_SHOW_AUVIO_LOGO, Constants.PREF_SHOW_POWER_TOGGLE})
            assertNotNull(key, settings.findPreference(key));

        // The latest dialog at launch is the one shown over the screen; cancelling it must finish
        // the activity, and the idle lets the cancel callbacks queued on the main looper run
        // before isFinishing is read.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.cancel();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void choosingLightReloadsTheScreenInTheLightTheme() {
        // The theme is changed while the activity is paused, so that resuming is what sees the
        // change: the activity must then finish and start itself again, and the test builds that
        // started intent into a new activity to read its theme.
        ActivityController<MainActivity> controller = launch().pause();
        prefs.edit().putString(Constants.PREF_APPLICATION_THEME, controller.get().getString(R.string.light_theme)).commit();
        controller.resume();

        assertTrue(controller.get().isFinishing());
        MainActivity reloaded = Robolectric.buildActivity(MainActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        assertEquals(R.style.AppTheme_Light, (int) shadowOf(reloaded).callGetThemeResId());
    }

    @Test
    public void leavingTheScreenRedrawsPlacedWidgetsWithTheSettings() {
        // Widgets are placed before launch so that they exist when onStop redraws them; both
        // settings are turned off, so the top row must be gone on both sizes, and the logo is
        // checked on the two-button one.
        View widget2 = Launch.placeWidget(Auvio2ButtonWidgetProvider.class, R.layout.action_widget_2_button);
        View widget4 = Launch.placeWidget(Auvio4ButtonWidgetProvider.class, R.layout.action_widget_4_button);
        ActivityController<MainActivity> controller = launch();
        prefs.edit().putBoolean(Constants.PREF_SHOW_AUVIO_LOGO, false).putBoolean(Constants.PREF_SHOW_POWER_TOGGLE, false).commit();
        controller.pause().stop();
        assertEquals(View.GONE, widget2.findViewById(R.id.logo).getVisibility());
        assertEquals(View.GONE, widget2.findViewById(R.id.top).getVisibility());
        assertEquals(View.GONE, widget4.findViewById(R.id.top).getVisibility());
    }

    @Test
    public void adLoadReachesItsListener() throws Exception {
        launch();
        // The ads SDK works on its own threads, and times out on the main one: let both run.
        for (int i = 0; i < 50 && ShadowLog.getLogsForTag("MainActivity").isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        }
        // The first log under that tag must come from the failure listener.
        assertTrue(ShadowLog.getLogsForTag("MainActivity").get(0).msg.startsWith("Ad failed to load"));
    }

    @Test
    public void ratePromptShowsOnTheSeventhLaunchAfterThreeDays() {
        // Moving the first launch three days back leaves the launch count as the only gate:
        // launches 1 to 6 stay below 7, so only the seventh makes the latest dialog the rating
        // prompt.
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
                .putLong("date_firstlaunch", System.currentTimeMillis() - Duration.ofDays(3).toMillis()).commit();
        for (int launch = 1; launch <= 7; launch++) {
            launch().pause().stop().destroy();
            assertEquals(launch == 7, "Rate this app".equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle()));
        }
    }
}
