package day.cloudy.apps.irblaster;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

/**
 * Transmits and reads IR signals with Samsung's own "irda" system service, on Samsung phones before KitKat.
 */
public class SamsungIRComm extends IRComm {

	private static final String TAG = "SamsungIRComm";
	private Object mIrdaService;

	protected SamsungIRComm(Context context) {
		mIrdaService = context.getSystemService("irda");
	}

	@Override
	protected boolean hasIrService() {
		return mIrdaService != null;
	}

	@Override
	protected void sendIRCode(String command) {
		// Samsung takes the carrier frequency in Hz, then the burst counts, all comma-separated.
		String[] codes = command.split(" ");
		// In IRHelperTest the header word 006D gives 38028 here.
		StringBuilder irData = new StringBuilder().append(getFrequency(command));
		// Starting at 4 skips the four Pronto header words and keeps the leader and the bursts.
		for (int i = 4; i < codes.length; i++) {
			// Counts stay in carrier cycles but become decimal, so "0156" gives 342.
			irData.append(',').append(Integer.parseInt(codes[i], 16));
		}
		Log.d(TAG, "sendIRCode, " + irData);
		invoke("write_irsend", irData.toString());
	}

	protected String readIRCode() {
		return (String) invoke("read_irsend");
	}

	/**
	 * Every argument is passed as a String. Without the service, or on any failure (which is
	 * logged), the result is null.
	 */
	private Object invoke(String method, String... args) {
		if (mIrdaService == null)
			return null;
		try {
			Class<?>[] types = new Class<?>[args.length];
			Arrays.fill(types, String.class);
			// The cast passes args as the varargs array itself, not as one Object argument.
			return mIrdaService.getClass().getMethod(method, types).invoke(mIrdaService, (Object[]) args);
		} catch (Exception e) {
			Log.e(TAG, method + " failed", e);
			return null;
		}
	}
}
