/*
 * Feeds accelerometer readings to the app through a temporary file whose path is put in
 * accelerometer.file before the app starts. A reading of 0 0 9.81 must leave lastz at 60 and the
 * coin at rest. Rewriting the file to 0 9 9 must start a toss.
 */
package com.sollador.origoNative;

import static com.sollador.origoNative.Host.*;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

/** Shake to toss: the accelerometer's reading comes from the file named by accelerometer.file. */
public class ShakeTest {

	static void write(File file, String reading) throws Exception {
		FileWriter out = new FileWriter(file);
		out.write(reading + "\n");
		out.close();
	}

	@Test
	public void shakeTossesTheCoinAndRestDoesNot() throws Throwable {
		File file = File.createTempFile("accelerometer", ".txt");
		file.deleteOnExit();
		write(file, "0 0 9.81");
		System.setProperty("accelerometer.file", file.getPath());
		start(240, 400);
		waitFor("a reading at rest (1 g is 60)", () -> app().lastz == 60);
		assertEquals(-1, app().tick);
		write(file, "0 9 9");
		waitFor("the shake to toss the coin", () -> app().tick > -1);
	}
}
