package day.cloudy.apps.irblaster;

/**
 * Public abstract class holding common methods used by both {@linkplain day.cloudy.apps.irblaster.SamsungIRComm} and {@linkplain day.cloudy.apps.irblaster.ConsumerIRComm}.
 */
public abstract class IRComm {

	/**
	 * Reports whether this backend can drive an emitter on the device.
	 */
	abstract protected boolean hasIrService();

	/**
	 * Sends one Pronto hex string, words separated by single spaces.
	 */
	abstract protected void sendIRCode(String command);

	protected static int getFrequency(String prontoCode) {
		String[] codes = prontoCode.split(" ");
		// Pronto word 1 is the carrier period in units of 0.241246 microseconds, so 1,000,000
		// divided by the period in microseconds gives hertz; a word of 0x006D (109) gives about
		// 38,029 Hz. Throws on fewer than two words.
		return (int) (1000000 / (Integer.parseInt(codes[1], 16) * 0.241246));
	}
}
