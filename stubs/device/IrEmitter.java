/*
 * Device stand-in: the phone's IR emitter behind ConsumerIrManager ("consumer_ir" service). It
 * keeps the last frequency and pattern that it is asked to transmit.
 */
package device;

import android.hardware.IConsumerIrService;

public class IrEmitter extends IConsumerIrService.Stub {
    public int frequency;
    public int[] pattern;

    @Override
    public boolean hasIrEmitter() {
        // Always true here, unlike a device without an emitter.
        return true;
    }

    @Override
    public synchronized void transmit(String packageName, int carrierFrequency, int[] pattern) {
        frequency = carrierFrequency;
        this.pattern = pattern;
        notifyAll();
    }

    @Override
    public int[] getCarrierFrequencies() {
        return new int[0];
    }

    /** Waits up to a second for a transmission, then gives its pattern (null if none) and clears it. */
    public synchronized int[] takePattern() throws InterruptedException {
        if (pattern == null)
            wait(1000);
        int[] taken = pattern;
        pattern = null;
        return taken;
    }
}
