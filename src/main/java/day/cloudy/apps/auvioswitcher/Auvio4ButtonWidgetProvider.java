/*
 * Renders the four-input widget the same way as the two-input provider, adding input3 and input4.
 * Per widget id it rebuilds the whole RemoteViews from preferences, since updateAppWidget replaces
 * the previous view tree, then attaches one broadcast per power and input view and an activity
 * launch to the logo. The receiver maps each action to a button code.
 */
package day.cloudy.apps.auvioswitcher;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RemoteViews;

public class Auvio4ButtonWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        final int N = appWidgetIds.length;

        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int i = 0; i < N; i++) {
            int appWidgetId = appWidgetIds[i];

            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.action_widget_4_button);

            int color = prefs.getInt(Constants.PREF_WIDGET_BG_COLOR, context.getResources().getColor(R.color.default_widget_bg));

            rv.setInt(R.id.widget_bg, "setBackgroundColor", color);

            boolean show = prefs.getBoolean(Constants.PREF_SHOW_AUVIO_LOGO, true);
            rv.setViewVisibility(R.id.logo, show ? View.VISIBLE : View.GONE);
            boolean showPower = prefs.getBoolean(Constants.PREF_SHOW_POWER_TOGGLE, true);
            rv.setViewVisibility(R.id.power, showPower ? View.VISIBLE : View.GONE);

            // Reuses show as the top-row flag: true when either logo or power is visible, so
            // turning both off removes the row.
            show = show || showPower;
            rv.setViewVisibility(R.id.top, show ? View.VISIBLE : View.GONE);

            // All four inputs share one tint read from preferences, defaulting to the input icon
            // colour resource.
            int iconColor = prefs.getInt(Constants.PREF_INPUT_ICON_COLOR, context.getResources().getColor(R.color.default_input_icon));
            rv.setInt(R.id.input1, "setColorFilter", iconColor);
            rv.setInt(R.id.input2, "setColorFilter", iconColor);
            rv.setInt(R.id.input3, "setColorFilter", iconColor);
            rv.setInt(R.id.input4, "setColorFilter", iconColor);

            // Create an intent to launch the main Activity
            Intent intent = new Intent(context, MainActivity.class);
            // Request code 0 and flags 0 mean repeated updates get back the same launch
            // PendingIntent rather than creating new ones.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

            rv.setOnClickPendingIntent(R.id.logo, pendingIntent);
            // The power view is shown only when its preference is on, but its click target is
            // wired either way.
            rv.setOnClickPendingIntent(R.id.power, getPendingIntent(context, AppWidgetActionReceiver.ACTION_POWER));
            rv.setOnClickPendingIntent(R.id.input1, getPendingIntent(context, AppWidgetActionReceiver.ACTION_INPUT_1));
            rv.setOnClickPendingIntent(R.id.input2, getPendingIntent(context, AppWidgetActionReceiver.ACTION_INPUT_2));
            rv.setOnClickPendingIntent(R.id.input3, getPendingIntent(context, AppWidgetActionReceiver.ACTION_INPUT_3));
            rv.setOnClickPendingIntent(R.id.input4, getPendingIntent(context, AppWidgetActionReceiver.ACTION_INPUT_4));

            appWidgetManager.updateAppWidget(appWidgetId, rv);
        }
    }

    /**
     * Builds an implicit broadcast carrying only the action; the action alone tells the receiver
     * which button was pressed.
     */
    private PendingIntent getPendingIntent(Context context, String action) {
        Intent intent = new Intent(action);
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }
}
