/*
 * Stand-in for the accelerometer of the JSR-256 stand-in device: MicroEmulator's
 * Connector opens "sensor:" URLs with this class. Its reading is the text file
 * named by the system property accelerometer.file, one line "x y z" in m/s^2,
 * read again every 100 ms and handed to the data listener as three Data: x, y, z.
 */
package org.microemu.cldc.sensor;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.SensorConnection;
import javax.microedition.sensor.SensorManager;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements SensorConnection, ConnectionImplementation, Runnable {

	private static final int PERIOD = 100;

	private DataListener listener;
	private volatile boolean open;

	public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) throws IOException
	{
		open = true;
		return this;
	}

	public void setDataListener(DataListener listener, int bufferSize)
	{
		this.listener = listener;
		Thread reader = new Thread(this, "accelerometer");
		reader.setDaemon(true);
		reader.start();
	}

	public void close()
	{
		open = false;
	}

	public void run()
	{
		while (open) {
			double[] xyz = read(System.getProperty(SensorManager.ACCELEROMETER_FILE));
			if (xyz != null) {
				listener.dataReceived(this, new Data[] { channel(xyz[0]), channel(xyz[1]), channel(xyz[2]) }, false);
			}
			try {
				Thread.sleep(PERIOD);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** The x, y and z of the file's first line, or null if it can't be read. */
	static double[] read(String file)
	{
		try {
			BufferedReader in = new BufferedReader(new FileReader(file));
			try {
				StringTokenizer values = new StringTokenizer(in.readLine());
				double[] xyz = new double[3];
				for (int i = 0; i < 3; i++) {
					xyz[i] = Double.parseDouble(values.nextToken());
				}
				return xyz;
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	private static Data channel(final double value)
	{
		return new Data() {
			public double[] getDoubleValues()
			{
				return new double[] { value };
			}
		};
	}
}
