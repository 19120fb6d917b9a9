/*
 * Checks which transmitter IRHelper picks and how it turns a Pronto code into what that
 * transmitter takes. CODE has the carrier word 006D, then the bursts 0156, 00AB, 0015 and 0040,
 * which are 342, 171, 21 and 64 carrier cycles.
 */
package day.cloudy.apps.irblaster;

import android.app.Application;
import android.content.Context;
import android.hardware.IConsumerIrService;
import android.os.Build;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import device.IrEmitter;
import device.SamsungIrda;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IRHelperTest {
    private static final String CODE = "0000 006D 0002 0000 0156 00AB 0015 0040";

    private final Application app = RuntimeEnvironment.getApplication();
    private final IrEmitter emitter = new IrEmitter();
    private final SamsungIrda irda = new SamsungIrda();

    @Before
    public void setUp() {
        // Each test gets the emitter as the consumer IR binder, so any fall-back send lands in it.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
    }

    /**
     * Every send in these tests follows a checkHasIr call that must report IR.
     */
    private IRHelper checkedHelper() {
        IRHelper helper = IRHelper.get(app);
        assertTrue(helper.checkHasIr());
        return helper;
    }

    @Test
    public void samsungServiceIsUsedToSendAndRead() throws Exception {
        ShadowBuild.setManufacturer("samsung");
        shadowOf(app).setSystemService("irda", irda);
        irda.received = "38029,342,171";
        IRHelper helper = checkedHelper();

        // The Samsung service must get the frequency in Hz followed by the raw counts,
        // 38028,342,171,21,64, and the emitter must get nothing.
        helper.sendIRCode(CODE);
        assertEquals("38028,342,171,21,64", irda.written);
        assertEquals("38029,342,171", helper.readIRCode());
        assertNull(emitter.takePattern());
    }

    @Test
    public void samsungWithoutServiceFallsBackToEmitterScaledOnLollipopAndSkipsNull() throws Exception {
        ShadowBuild.setManufacturer("samsung");
        IRHelper helper = checkedHelper();

        helper.sendIRCode(CODE);
        // Counts become microseconds at about 26.3 µs per cycle of 38028 Hz, rounded down: 342
        // gives 8993 and 64 gives 1682.
        assertArrayEquals(new int[]{8993, 4496, 552, 1682}, emitter.takePattern());
        assertEquals(38028, emitter.frequency);
        assertNull(helper.readIRCode());
        assertNull(irda.written);

        // A null code transmits nothing, and takePattern gives null after its one-second wait.
        helper.sendIRCode(null);
        assertNull(emitter.takePattern());
    }

    @Test
    public void kitKatScalesFromMaintenanceRelease3On() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set by reflection and restored in finally, because the static field outlives
        // this test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.KITKAT);
        try {
            // Release 4.4.2 has maintenance release 2 and gets raw counts; 4.4.3 has 3 and gets
            // microseconds.
            ShadowBuild.setVersionRelease("4.4.2");
            checkedHelper().sendIRCode(CODE);
            assertArrayEquals(new int[]{342, 171, 21, 64}, emitter.takePattern());

            ShadowBuild.setVersionRelease("4.4.3");
            checkedHelper().sendIRCode(CODE);
            assertArrayEquals(new int[]{8993, 4496, 552, 1682}, emitter.takePattern());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}

