/*
 * Turns widget button broadcasts into infrared transmissions. Each tap on a widget button arrives
 * as one of the five action strings below; onReceive gets the IR helper, checks for an emitter,
 * builds a remote and sends the code of the button whose label matches the action.
 */
package day.cloudy.apps.auvioswitcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import day.cloudy.apps.irblaster.IRHelper;

import static day.cloudy.apps.auvioswitcher.LogUtils.LOGD;

public class AppWidgetActionReceiver extends BroadcastReceiver {
    private static final String TAG = "AppWidgetActionReceiver";
    /**
     * These strings must match the actions the widget providers put in their broadcast
     * PendingIntents, or taps are not matched here.
     */
    public static final String ACTION_POWER = "day.cloudy.apps.auvioswitcher.action.POWER";
    public static final String ACTION_INPUT_1 = "day.cloudy.apps.auvioswitcher.action.INPUT_1";
    public static final String ACTION_INPUT_2 = "day.cloudy.apps.auvioswitcher.action.INPUT_2";
    public static final String ACTION_INPUT_3 = "day.cloudy.apps.auvioswitcher.action.INPUT_3";
    public static final String ACTION_INPUT_4 = "day.cloudy.apps.auvioswitcher.action.INPUT_4";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        LOGD(TAG, "Action received: " + action);

        IRHelper irHelper = IRHelper.get(context);
        irHelper.checkHasIr();
        AuvioRemote remote = new AuvioRemote();

        // Buttons are looked up by exact label text; an action outside these five falls through
        // every branch and sends nothing.
        if (action.equals(ACTION_POWER)) {
            irHelper.sendIRCode(remote.buttons.get("Power").getCode());
        } else if (action.equals(ACTION_INPUT_1)) {
            irHelper.sendIRCode(remote.buttons.get("Input 1").getCode());
        } else if (action.equals(ACTION_INPUT_2)) {
            irHelper.sendIRCode(remote.buttons.get("Input 2").getCode());
        } else if (action.equals(ACTION_INPUT_3)) {
            irHelper.sendIRCode(remote.buttons.get("Input 3").getCode());
        } else if (action.equals(ACTION_INPUT_4)) {
            irHelper.sendIRCode(remote.buttons.get("Input 4").getCode());
        }
    }
}
