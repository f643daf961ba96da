/*
 * Stand-in for the JSR-256 Mobile Sensor API (javax.microedition.sensor), which
 * no registry serves: only the members that CoinToss calls.
 */
package javax.microedition.sensor;

public interface SensorInfo {
	/** The URL that Connector.open takes to open the sensor. */
	String getUrl();
}
