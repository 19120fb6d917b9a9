/*
 * Replacement for the AppRater library, which no registry here serves: its one call that this app
 * makes. After 7 launches and 3 days it asks for a rating: "Rate" opens this package's store
 * page, "Later" starts the count again, "No, thanks" stops the prompt.
 */
package org.codechimp.apprater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateUtils;

public class AppRater {
    public static void app_launched(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long launches = prefs.getLong("launch_count", 0) + 1;
        long firstLaunch = prefs.getLong("date_firstlaunch", now);
        if (prefs.getBoolean("dontshowagain", false))
            return;
        prefs.edit().putLong("launch_count", launches).putLong("date_firstlaunch", firstLaunch).apply();
        if (launches < 7 || now < firstLaunch + 3 * DateUtils.DAY_IN_MILLIS)
            return;

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEUTRAL) {
                    prefs.edit().remove("launch_count").remove("date_firstlaunch").apply();
                    return;
                }
                prefs.edit().putBoolean("dontshowagain", true).apply();
                if (which == DialogInterface.BUTTON_POSITIVE)
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())));
            }
        };
        new AlertDialog.Builder(context).setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate", listener)
                .setNeutralButton("Later", listener)
                .setNegativeButton("No, thanks", listener)
                .show();
    }
}
