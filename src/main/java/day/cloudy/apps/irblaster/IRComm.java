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
}
