/*
 * Picks an IR backend and forwards send and read requests to it through one shared instance.
 * checkHasIr sets mUseNativeApis, tries Samsung IR first and falls back to the KitKat
 * ConsumerIrManager, so it should run before sendIRCode or readIRCode. Each call builds a new
 * backend object from the most recently stored context.
 */
package day.cloudy.apps.irblaster;

import android.content.Context;
import android.util.Log;

public class IRHelper {

	private static final String TAG = "IRHelper";
	private static IRHelper mHelper;
	private boolean mUseNativeApis;
	private static Context mContext;

	/**
	 * The context is replaced on every call, even when the instance already exists.
	 */
	public static IRHelper get(Context context) {
		mContext = context;
		if (mHelper == null) {
			mHelper = new IRHelper();
		}
		return mHelper;
	}

	public boolean checkHasIr() {
		Log.d(TAG, "checkHasIr");

		boolean hasIr = false;

		// First check for Samsung IR.
		if (IRUtils.isSamsung()) {
			mUseNativeApis = false;
			SamsungIRComm irManager = getSamsungIRComm();
			if (irManager != null) {
				hasIr = irManager.hasIrService();
				Log.d(TAG, "has samsung ir, " + hasIr);
			}
		}

		// Next check for Kitkat+ IR.
		if (!hasIr) {
			if (IRUtils.isAtLeastKitKat()) {
				// Set before the emitter check, so the native path stays selected even when
				// hasIrService reports false.
				mUseNativeApis = true;
				ConsumerIRComm irManager = getConsumerIRComm();
				if (irManager != null) {
					hasIr = irManager.hasIrService();
					Log.d(TAG, "has kitkat ir, " + hasIr);
				}
			}
		}

		return hasIr;
	}

	private ConsumerIRComm getConsumerIRComm() {
		return new ConsumerIRComm(mContext);
	}

	private SamsungIRComm getSamsungIRComm() {
		return new SamsungIRComm(mContext);
	}

	/**
	 * Before checkHasIr runs, mUseNativeApis is false, so commands go to the Samsung backend.
	 */
	public void sendIRCode(String command) {
		Log.d(TAG, "sendIRCode, " + mUseNativeApis);
		if (command != null) {
			if (mUseNativeApis)
				getConsumerIRComm().sendIRCode(command);
			else
				getSamsungIRComm().sendIRCode(command);
		}
	}

	public String readIRCode() {
		Log.d(TAG, "readIRCode, " + mUseNativeApis);
		String irCode = null;
		// On the native path this always returns null.
		if (mUseNativeApis) {
			// No IR reading with the native api.
		} else {
			SamsungIRComm irComm = getSamsungIRComm();
			irCode = irComm.readIRCode();
		}
		return irCode;
	}
}
