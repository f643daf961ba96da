/*
 * Stand-in for the JSR-256 Mobile Sensor API (javax.microedition.sensor), which
 * no registry serves: only the members that CoinToss calls.
 */
package javax.microedition.sensor;

/** The values of one channel (one axis) of a reading. */
public interface Data {
	double[] getDoubleValues();
}
