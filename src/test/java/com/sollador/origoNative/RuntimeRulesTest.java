/*
 * Checks the runtime's value types and rules that need no screen: string and byte-array editing,
 * ranges, geometry, colours, resource paths, key codes, timer rescheduling and exception messages.
 * Each test builds its own values. The two str helpers render arrays for comparison, strings
 * joined by commas in brackets and bytes as decimal digits run together.
 */
package com.sollador.origoNative;

import static com.sollador.origoNative.Host.s;
import static org.junit.Assert.*;

import com.sollador.constructorVariant.C1;
import com.sollador.origoGenerated.OrigoArrayByte;
import com.sollador.origoGenerated.OrigoArrayOrigoString;
import com.sollador.origoGenerated.dataFormatException;
import com.sollador.origoGenerated.exception;
import com.sollador.origoGenerated.iOException;
import com.sollador.origoGenerated.indexOutOfBoundsException;
import com.sollador.origoGenerated.invalidArgumentException;
import com.sollador.origoGenerated.invalidRangeException;
import com.sollador.origoGenerated.runtimeException;
import com.sollador.origoGenerated.throwable;

import org.junit.Test;

/** The runtime's rules that need no screen. */
public class RuntimeRulesTest {

	/**
	 * Only the first arrayLength entries of internalArray are read as content. A byte array of 8,
	 * 5, 5 prints as 855.
	 */
	static String str(OrigoArrayOrigoString array) {
		StringBuffer b = new StringBuffer("[");
		for (int i = 0; i < array.arrayLength; i++) {
			b.append(i == 0 ? "" : ",").append(array.internalArray[i]);
		}
		return b.append("]").toString();
	}

	static String str(OrigoArrayByte array) {
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < array.arrayLength; i++) {
			b.append(array.internalArray[i]);
		}
		return b.toString();
	}

	@Test
	public void stringFindInsertRemoveReplace() throws Throwable {
		OrigoString hello = s("hello world");
		assertEquals(2, hello.find(s("llo")));
		// In "hello world" the first "o" from index 5 is at 7, and an empty needle finds nothing.
		assertEquals(7, hello.find(s("o"), 5));
		assertEquals(-1, hello.find(s("xyz")));
		assertEquals(-1, hello.find(s("")));
		// The inserts give "hello, world" and then ">> hello, world". Removing the first three
		// characters and then index 5 undoes both.
		hello.insert(5, ',');
		hello.insert(0, s(">> "));
		assertEquals(">> hello, world", hello.toString());
		hello.remove(Range.RangeFirstSize(0, 3));
		hello.remove(5);
		assertEquals("hello world", hello.toString());
		assertThrows(indexOutOfBoundsException.class, () -> s("abc").remove(7));
		hello.replace(Range.RangeFirstSize(0, 5), s("HELLO"));
		hello.replace(5, '_');
		assertEquals("HELLO_world", hello.toString());
		hello.replaceAll(s("o"), s("00"));
		assertEquals("HELLO_w00rld", hello.toString());
		OrigoString grows = s("aXa");
		// Each "a" becomes "aa" once, giving "aaXaa", so the inserted text is not searched again.
		grows.replaceAll(s("a"), s("aa"));
		assertEquals("aaXaa", grows.toString());
		OrigoString ranged = s("aXaXaXa");
		// The range at 1 of size 4 covers "XaXa", and both of its matches become "-". The final
		// "Xa" at 5 lies outside and stays. A Range given only a first index then reaches to the
		// end.
		ranged.replaceAllInRange(Range.RangeFirstSize(1, 4), s("Xa"), s("-"));
		assertEquals("a--Xa", ranged.toString());
		ranged.replaceAllInRange(new Range(0), s("a"), s("b"));
		assertEquals("b--Xb", ranged.toString());
	}

	@Test
	public void stringSplitToIntCompareAndUtf8() throws Throwable {
		// Empty parts are dropped unless the flag is true, trailing ones included, so "a,," splits
		// into one part.
		assertEquals("[a,b,c]", str(s("a,b,,c").split(s(","), false)));
		assertEquals("[a,b,,c]", str(s("a,b,,c").split(s(","), true)));
		assertEquals("[a,b]", str(s("a--b").split(s("--"), false)));
		assertEquals("[abc]", str(s("abc").split(s(","), false)));
		assertEquals("[a]", str(s("a,,").split(s(","), false)));

		// toInt skips leading spaces and a plus sign and stops at the first non-digit, so "12ab"
		// gives 12. A string with no digits throws, even when empty.
		assertEquals(42, s("  +42").toInt());
		assertEquals(-17, s("-17").toInt());
		assertEquals(12, s("12ab").toInt());
		assertThrows(dataFormatException.class, () -> s("abc").toInt());
		assertThrows(dataFormatException.class, () -> s("").toInt());

		assertTrue(s("abc").lt(s("abd")));
		assertTrue(s("ab").lt(s("abc")));
		assertFalse(s("abc").lt(s("abc")));
		assertTrue(s("abc").le(s("abc")));
		assertFalse(s("abd").le(s("abc")));
		assertTrue(s("b").gt(s("abc")));
		assertFalse(s("abc").gt(s("abc")));
		assertTrue(s("abc").ge(s("abc")));
		assertFalse(s("ab").ge(s("abc")));

		OrigoArrayByte utf8 = s("a\u00e9\u20ac").encodeUtf8();
		assertArrayEquals(new byte[] { 'a', (byte) 0xc3, (byte) 0xa9, (byte) 0xe2, (byte) 0x82, (byte) 0xac }, utf8.toArray());
		assertEquals("a\u00e9\u20ac", OrigoString.decodeUtf8(utf8).toString());
	}

	@Test
	public void arrayInsertRemoveRangesReplaceConcatAndIndexErrors() throws Throwable {
		final OrigoArrayByte a = new OrigoArrayByte(new byte[] { 1, 2, 3 });
		// Inserting at index 4 of the four-byte array appends, giving 19234. Once the array is
		// 855, inserting at 4 throws, since 4 is past its length.
		a.insert(1, (byte) 9);
		a.insert(4, (byte) 4);
		assertEquals("19234", str(a));
		a.removeAt(0);
		assertEquals("9234", str(a));
		assertEquals("23", str(a.getRange(Range.RangeFirstSize(1, 2))));
		assertEquals("234", str(a.getRange(new Range(1))));
		a.insertRange(1, new OrigoArrayByte(new byte[] { 7, 7 }));
		assertEquals("977234", str(a));
		a.removeRange(Range.RangeFirstSize(1, 2));
		assertEquals("9234", str(a));
		// Replacing two bytes with three grows the array to 95554. After byte 0 becomes 8,
		// removing Range(3) drops everything from index 3 on, leaving 855.
		a.replace(Range.RangeFirstSize(1, 2), new OrigoArrayByte(new byte[] { 5, 5, 5 }));
		assertEquals("95554", str(a));
		a.replace(0, (byte) 8);
		a.removeRange(new Range(3));
		assertEquals("855", str(a));
		assertEquals("8551", str(OrigoArrayByte.concat(a, (byte) 1)));
		assertEquals("855855", str(OrigoArrayByte.concat(a, a)));

		// Single-index faults throw Java's ArrayIndexOutOfBoundsException, and range faults throw
		// invalidRangeException. Range (2, 2) needs indexes 2 and 3 of a 3-byte array. The failed
		// calls leave the array at 855.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> a.index(3));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> a.removeAt(-1));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> a.insert(4, (byte) 0));
		assertThrows(invalidRangeException.class, () -> a.getRange(Range.RangeFirstSize(2, 2)));
		assertThrows(invalidRangeException.class, () -> a.removeRange(Range.RangeFirstSize(2, 2)));
		assertEquals("855", str(a));
	}

	@Test
	public void rangeRectangleSizeAndColorRules() throws Throwable {
		// RangeFirstTo counts both ends, so 2 to 4 holds 3. A last one below first gives an empty
		// range. A last further below, a negative first or a negative size throws, through the C1
		// variant too.
		Range r = Range.RangeFirstTo(2, 4);
		assertEquals(2, r.getFirst());
		assertEquals(3, r.getSize());
		assertEquals(4, r.getLast());
		assertEquals(0, Range.RangeFirstTo(3, 2).getSize());
		assertThrows(IllegalArgumentException.class, () -> Range.RangeFirstTo(4, 2));
		assertThrows(IllegalArgumentException.class, () -> Range.RangeFirstTo(new C1(), 3, 2));
		assertThrows(IllegalArgumentException.class, () -> Range.RangeFirstTo(-1, 2));
		assertThrows(IllegalArgumentException.class, () -> Range.RangeFirstSize(1, -2));
		assertEquals(10, new Range(3).getSizeMax(10));
		assertEquals(3, r.getSizeMax(10));

		Rectangle rect = new Rectangle(10, 20, 30, 40);
		// right and bottom are x + width and y + height: 10 + 30 = 40 and 20 + 40 = 60. Equality
		// and hash go by value, and a copy changes without touching its original.
		assertEquals(40, rect.right());
		assertEquals(60, rect.bottom());
		assertEquals(new Rectangle(new Point(10, 20), new Size(30, 40)), rect);
		assertEquals(new Rectangle(10, 20, 30, 40).hashCode(), rect.hashCode());
		assertNotEquals(new Rectangle(10, 21, 30, 40), rect);
		assertNotEquals(new Rectangle(10, 20, 30, 41), rect);
		Rectangle copy = rect.copy();
		copy.setXTo(0);
		copy.setWidthTo(0);
		assertEquals(new Rectangle(10, 20, 30, 40), rect);
		Size size = new Size(1, 2);
		size.Copy().setWidth(5);
		assertEquals(1, size.getWidth());

		assertThrows(IllegalArgumentException.class, () -> new Size(-1, 2));
		assertThrows(IllegalArgumentException.class, () -> new Size(1, 2).setHeight(-1));
		assertThrows(IllegalArgumentException.class, () -> rect.setRightTo(9));

		Color c = new Color(255, 128, 0, 64);
		// Channels pack as alpha, red, green, blue, so 64, 255, 128, 0 give 0x40ff8000, and getRGB
		// drops the alpha byte. Values outside 0 to 255 throw.
		assertEquals(0x40ff8000, c.getARGB());
		assertEquals(0xff8000, c.getRGB());
		assertEquals(128, c.getGreen());
		assertEquals(64, c.getAlpha());
		c.setBlue(7);
		c.setAlpha(255);
		assertEquals(new Color(0xffff8007), c);
		assertThrows(IllegalArgumentException.class, () -> new Color(256, 0, 0));
		assertThrows(IllegalArgumentException.class, () -> c.setRed(-1));
	}

	@Test
	public void resourceFilesListedAndDotDotRefused() throws Throwable {
		// Paths may start with a backslash and hold doubled separators. A ".." is refused even
		// when it leads back to an existing file, and "24" does not match the directory 240.
		assertTrue(FileSystem.fileExists(Resources.path(s("240/bg2.jpg"))));
		assertTrue(FileSystem.fileExists(Resources.path(s("\\240//icon-i.png"))));
		assertFalse(FileSystem.fileExists(Resources.path(s("240/none.png"))));
		assertFalse(FileSystem.fileExists(Resources.path(s("240/../240/bg2.jpg"))));
		assertTrue(FileSystem.directoryExists(Resources.path(s("240"))));
		assertFalse(FileSystem.directoryExists(Resources.path(s("320"))));
		assertFalse(FileSystem.directoryExists(Resources.path(s("24"))));
		// The root holds the single directory 240 and no files. Listing a missing directory throws
		// rather than returning an empty list.
		assertEquals("[240]", str(FileSystem.listDirectories(Resources.path(s("/")))));
		OrigoArrayOrigoString files = FileSystem.listFiles(Resources.path(s("240")));
		assertEquals(26, files.arrayLength);
		assertTrue(str(files).indexOf("_coin_16.png") > 0);
		assertEquals("[]", str(FileSystem.listFiles(Resources.path(s("/")))));
		assertThrows(iOException.class, () -> FileSystem.listFiles(Resources.path(s("320"))));
	}

	@Test
	public void keyCodesTranslated() {
		DefaultKeyCodeTranslator keys = new DefaultKeyCodeTranslator();
		// The listed negative codes map to fixed key values, and a printable code such as '7'
		// passes through. An unknown code gives key 0 but keeps 99 as its native scancode.
		assertEquals(164, keys.translateKeycode(-6).getKey());
		assertEquals(165, keys.translateKeycode(-7).getKey());
		assertEquals(167, keys.translateKeycode(-5).getKey());
		assertEquals(16, keys.translateKeycode(-1).getKey());
		assertEquals(17, keys.translateKeycode(-2).getKey());
		assertEquals(14, keys.translateKeycode(-3).getKey());
		assertEquals(15, keys.translateKeycode(-4).getKey());
		assertEquals('7', keys.translateKeycode('7').getKey());
		KeyEvent unknown = keys.translateKeycode(99);
		assertEquals(0, unknown.getKey());
		assertEquals(99, unknown.getNativeScancode());
	}

	@Test
	public void timerDataAdvancesBeyondMissedPeriods() {
		TimerData t = new TimerData();
		t.delay = 100;
		t.activationTime = 1000;
		// advanceBeyond moves activationTime on by whole delays until it is past now. At now 1000
		// it goes to 1100, and at 1350 it skips 1200 and 1300 to land on 1400. With a delay of 0
		// it stops at now, 2000.
		t.advanceBeyond(1000);
		assertEquals(1100, t.activationTime);
		t.advanceBeyond(1350);
		assertEquals(1400, t.activationTime);
		t.delay = 0;
		t.advanceBeyond(2000);
		assertEquals(2000, t.activationTime);
	}

	@Test
	public void exceptionsCarryTheirMessages() throws Throwable {
		// invalidArgumentException gives its text bare, or a default text. runtimeException and
		// exception put their name and a colon first. The index message shows a half-open range,
		// and a toInt failure names the call and its input.
		assertEquals("bad", new invalidArgumentException(s("bad")).message().toString());
		assertEquals("InvalidArgumentException.", new invalidArgumentException().message().toString());
		assertEquals("RuntimeException:bad", new runtimeException(s("bad")).message().toString());
		assertEquals("Exception:bad", new exception(s("bad")).message().toString());
		assertEquals("Throwable", new throwable().message().toString());
		assertEquals("IndexOutOfBoundsException: 5 not in [0,3)",
				new indexOutOfBoundsException(5, 0, 3).message().toString());
		assertEquals("IndexOutOfBoundsException: 5 out of range.", new indexOutOfBoundsException(5).message().toString());
		try {
			s("x").toInt();
			fail();
		} catch (dataFormatException e) {
			assertEquals("string.toInt() self:'x'", e.message().toString());
		}
	}
}
