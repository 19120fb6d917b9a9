/*
 * Runs the app under Robolectric and prints what it shows instead of asserting anything: the main
 * screen, the dialog over it, then each widget size, pressing its buttons in turn. A press that
 * starts an activity is printed as that activity's class; any other press is printed as the
 * pattern and frequency that the registered consumer IR binder received.
 */
package day.cloudy.apps.auvioswitcher;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.hardware.IConsumerIrService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.Arrays;

import device.IrEmitter;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, and prints what it shows and what the IR emitter
 * stand-in transmits: mvn -B -ntp test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Order matters: each widget is walked from the logo onwards, and the walk stops at the first
     * id that its layout lacks.
     */
    static final int[] BUTTONS = {R.id.logo, R.id.power, R.id.input1, R.id.input2, R.id.input3, R.id.input4};

    @Test
    public void start() throws Exception {
        IrEmitter emitter = new IrEmitter();
        // Registered before the activity starts, so IR sends from the app reach this emitter.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);

        print("Main screen", Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView());
        print("Dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (View widget : new View[]{placeWidget(Auvio2ButtonWidgetProvider.class, R.layout.action_widget_2_button),
                placeWidget(Auvio4ButtonWidgetProvider.class, R.layout.action_widget_4_button)}) {
            print("Widget", widget);
            for (int i = 0; i < BUTTONS.length && widget.findViewById(BUTTONS[i]) != null; i++) {
                widget.findViewById(BUTTONS[i]).performClick();
                // Runs what the click posted to the main looper before the outcome is read.
                shadowOf(getMainLooper()).idle();
                // Taking the started intent consumes it, so the next press is not credited with
                // this one; with no intent, takePattern waits up to a second and prints null if
                // nothing was sent.
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                System.out.println("press " + widget.getResources().getResourceEntryName(BUTTONS[i]) + ": " + (started != null
                        ? "opens " + started.getComponent().getShortClassName()
                        : "IR " + Arrays.toString(emitter.takePattern()) + " at " + emitter.frequency + " Hz"));
            }
        }
    }

    /** Places a widget through AppWidgetManager, as a home screen does, and gives its view. */
    static View placeWidget(Class<? extends AppWidgetProvider> provider, int layout) {
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        return manager.getViewFor(manager.createWidget(provider, layout));
    }

    private static void print(String title, View view) {
        if (title != null)
            System.out.println("== " + title);
        // A hidden view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Checkable is tested first because check boxes are also TextViews; an image is printed by
        // its resource name, since it has no text.
        if (view instanceof Checkable)
            System.out.println(((Checkable) view).isChecked() ? "[x]" : "[ ]");
        else if (view instanceof TextView)
            System.out.println(((TextView) view).getText());
        else if (view instanceof ImageView)
            System.out.println("<" + view.getResources().getResourceEntryName(view.getId()) + ">");
        // Children print with no heading, because their title is null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            print(null, ((ViewGroup) view).getChildAt(i));
    }
}
