package day.cloudy.apps.irblaster;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Transmits IR signals with Android Kitkat's built-in IR api
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class ConsumerIRComm extends IRComm {

	private static final String TAG = "ConsumerIRComm";
	private ConsumerIrManager mConsumerIrManager;

	protected ConsumerIRComm(Context context) {
		mConsumerIrManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	@Override
	protected boolean hasIrService() {
		return mConsumerIrManager.hasIrEmitter();
	}

	@Override
	protected void sendIRCode(final String command) {
		// Transmits off the calling thread, so a parse error or transmit failure is never reported
		// back to the caller.
		new Thread(new Runnable() {
			public void run() {
				int frequency = getFrequency(command);
				int[] pattern = convertProntoHexStringToIntArray(command);
				Log.d(TAG, "sendIRCode, {freq:" + frequency + "}, {pattern:" + Arrays.toString(pattern) + "}");
				mConsumerIrManager.transmit(frequency, pattern);
			}
		}).start();
	}

	private static int[] convertProntoHexStringToIntArray(String prontoCode) {
		String[] codes = prontoCode.split(" ");

		// Skip the four header words
		ArrayList<Integer> seq = new ArrayList<Integer>(codes.length - 4);
		// Words from index 4 on are the burst pairs; any word that is not hex throws
		// NumberFormatException.
		for (int i = 4; i < codes.length; i++) {
			seq.add(Integer.parseInt(codes[i], 16));
		}

		// convert ArrayList to int array
		int[] ret = new int[seq.size()];
		float period = 1000000f / getFrequency(prontoCode);
		for (int i = 0; i < seq.size(); i++) {
			// On Lollipop and KitKat MR3+, each Pronto count is scaled to microseconds by the
			// carrier's period; older KitKat takes the raw counts.
			if (IRUtils.isAtLeastLollipop() || IRUtils.isAtLeastKitKat() && IRUtils.getVersionMr() >= 3) {
				// needed in lollipop, kitkat MR3+
				ret[i] = (int) (seq.get(i) * period);
			} else {
				ret[i] = seq.get(i);
			}
		}
		return ret;
	}
}
