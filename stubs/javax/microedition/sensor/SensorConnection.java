/*
 * Stand-in for the JSR-256 Mobile Sensor API (javax.microedition.sensor), which
 * no registry serves: only the members that CoinToss calls.
 */
package javax.microedition.sensor;

import javax.microedition.io.Connection;

public interface SensorConnection extends Connection {
	/** Hands each reading of bufferSize values an axis to the listener. */
	void setDataListener(DataListener listener, int bufferSize);
}
