/*
 * Stand-in for the JSR-256 Mobile Sensor API (javax.microedition.sensor), which
 * no registry serves: only the members that CoinToss calls. The stand-in device
 * has one accelerometer, quantity "acceleration", when the system property
 * accelerometer.file names the file that its readings come from (see
 * org.microemu.cldc.sensor.Connection); without it the device has no sensor.
 */
package javax.microedition.sensor;

public class SensorManager {

	public static final String ACCELEROMETER_FILE = "accelerometer.file";

	private static final String ACCELERATION = "acceleration";

	/** Tells the listener of the device's sensor of that quantity, if it has one. */
	public static void addSensorListener(SensorListener listener, String quantity)
	{
		String file = System.getProperty(ACCELEROMETER_FILE);
		if (ACCELERATION.equals(quantity) && file != null && file.length() > 0) {
			// Notifies once and keeps no registration, unlike JSR-256, which retains listeners.
			listener.sensorAvailable(new SensorInfo() {
				public String getUrl()
				{
					return "sensor:" + ACCELERATION;
				}
			});
		}
	}
}
