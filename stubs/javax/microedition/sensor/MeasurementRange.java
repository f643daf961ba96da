/*
 * Stand-in for the JSR-256 Mobile Sensor API (javax.microedition.sensor), which
 * no registry serves: only the members that CoinToss calls.
 */
package javax.microedition.sensor;

/** Named by Sensors, which calls none of its members. */
public class MeasurementRange {
}
