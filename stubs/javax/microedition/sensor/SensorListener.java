/*
 * Stand-in for the JSR-256 Mobile Sensor API (javax.microedition.sensor), which
 * no registry serves: only the members that CoinToss calls.
 */
package javax.microedition.sensor;

public interface SensorListener {
	void sensorAvailable(SensorInfo info);

	void sensorUnavailable(SensorInfo info);
}
