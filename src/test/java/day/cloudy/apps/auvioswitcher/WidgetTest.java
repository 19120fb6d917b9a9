/*
 * Presses every button on both widget sizes and checks two things: the logo opens the main screen,
 * and each other button transmits exactly the pattern that IRHelper sends for that button's code
 * from AuvioRemote.
 */
package day.cloudy.apps.auvioswitcher;

import android.app.Application;
import android.content.Context;
import android.hardware.IConsumerIrService;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import day.cloudy.apps.irblaster.IRHelper;
import device.IrEmitter;

import static android.os.Looper.getMainLooper;
import static day.cloudy.apps.auvioswitcher.Launch.placeWidget;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    /**
     * Parallel arrays: BUTTONS[i] is the AuvioRemote key for the view IDS[i]; the loop stops at
     * the first id that a layout lacks.
     */
    private static final String[] BUTTONS = {"Power", "Input 1", "Input 2", "Input 3", "Input 4"};
    private static final int[] IDS = {R.id.power, R.id.input1, R.id.input2, R.id.input3, R.id.input4};

    @Test
    public void eachWidgetOpensTheMainScreenAndTransmitsEachButtonsCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IrEmitter emitter = new IrEmitter();
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);

        for (View widget : new View[]{placeWidget(Auvio2ButtonWidgetProvider.class, R.layout.action_widget_2_button),
                placeWidget(Auvio4ButtonWidgetProvider.class, R.layout.action_widget_4_button)}) {
            // With no setting written, the top row must show.
            assertEquals(View.VISIBLE, widget.findViewById(R.id.top).getVisibility());
            widget.findViewById(R.id.logo).performClick();
            assertEquals(MainActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());

            for (int i = 0; i < BUTTONS.length && widget.findViewById(IDS[i]) != null; i++) {
                // A press arrives in a fresh process, where nothing has set up the IR helper yet.
                ReflectionHelpers.setStaticField(IRHelper.class, "mHelper", null);
                widget.findViewById(IDS[i]).performClick();
                shadowOf(getMainLooper()).idle();
                // Taking the pattern clears it, so the next take sees only the direct send below.
                int[] sent = emitter.takePattern();

                IRHelper helper = IRHelper.get(app);
                helper.checkHasIr();
                // The reference send goes through a fresh helper, which checks for IR first, as
                // every send in these tests does.
                helper.sendIRCode(new AuvioRemote().buttons.get(BUTTONS[i]).getCode());
                // The widget's pattern is the actual value and the direct send is the expected
                // one.
                assertArrayEquals(BUTTONS[i], emitter.takePattern(), sent);
            }
        }
    }
}
