/*
 * Mutable character string kept in a growable char buffer whose first arrayLength entries hold the
 * text and whose remaining entries are spare capacity. Constructors and copies size buffers with a
 * margin of ten chars, and the add and insert methods grow them by half again plus ten when full.
 * Search, replacement, splitting and removal all shift text inside the same buffer with
 * System.arraycopy, and every replace is a remove followed by an insert at the same position.
 * Comparisons, hashing and integer parsing look only at the used part, and UTF-8 conversion goes
 * through java.lang.String.
 */
package com.sollador.origoNative;

import com.sollador.origoGenerated.OrigoArrayByte;
import com.sollador.origoGenerated.OrigoArrayOrigoString;
import com.sollador.origoGenerated.dataFormatException;
import com.sollador.origoGenerated.indexOutOfBoundsException;
import com.sollador.origoGenerated.invalidRangeException;

import java.io.UnsupportedEncodingException;

public final class OrigoString {

	/**
	 * Its length is the capacity; only indexes below arrayLength hold text.
	 */
	public char internalArray[];
	public int arrayLength = 0;

	/**
	 * Growth rule: half again plus ten, e.g. a full 10-char buffer becomes 10 + 5 + 10 = 25 chars.
	 */
	private static final int reAllocSize(int previousSize) { return previousSize + (previousSize >> 1) + 10; }
	private static final int initialAllocSize(int wantedSize) { return wantedSize + 10; }

	public OrigoString()
	{
		internalArray = new char[10];
	}

	public OrigoString(int initialSize)
	{
		internalArray = new char[initialSize];
	}

	public OrigoString(OrigoString original)
	{
		// Capacity is the original's capacity plus ten, but only the used chars are copied.
		internalArray = new char[initialAllocSize(original.internalArray.length)];
		System.arraycopy(original.internalArray, 0, internalArray, 0, original.arrayLength);
		arrayLength = original.arrayLength;
	}

	public OrigoString(String original)
	{
		// The buffer is exactly as long as the text, so the first add reallocates.
		internalArray = original.toCharArray();
		arrayLength = internalArray.length;
	}

	public final OrigoString copy() { return new OrigoString(this); }

	public final int index(int index)
	{
		// Rejects indexes at or past the used length, even when the buffer has room there.
		if (index >= arrayLength) throw new ArrayIndexOutOfBoundsException();
		return index;
	}

	public final char get(int index) { return internalArray[index(index)]; }

	public final OrigoString slice(Range range)
	{
		int size = range.size;
		// A size of -1 means the rest of the text from range.first, e.g. first 2 of a 5-char
		// string gives size 3.
		if (size == -1) size = arrayLength - range.first;
		OrigoString newString = new OrigoString(initialAllocSize(size));
		System.arraycopy(internalArray, range.first, newString.internalArray, 0, size);
		newString.arrayLength = size;
		return newString;
	}

	public final OrigoString slice(int offset, int size)
	{
		if (size == -1) size = arrayLength - offset;
		OrigoString newString = new OrigoString(initialAllocSize(size));
		System.arraycopy(internalArray, offset, newString.internalArray, 0, size);
		newString.arrayLength = size;
		return newString;
	}

	public final String toString() {
		return new String(internalArray, 0, arrayLength);
	}

	public final int size() { return arrayLength; }

	public final void add(char c)
	{
		// Grows only when the buffer is full; existing chars are carried over before the new one
		// is stored.
		if (arrayLength >= internalArray.length) {
			char newArray[] = new char[reAllocSize(internalArray.length)];
			System.arraycopy(internalArray, 0, newArray, 0, arrayLength);
			internalArray = newArray;
		}
		internalArray[arrayLength] = c;
		++arrayLength;
	}

	public final void add(OrigoString s)
	{
		// Grows to fit both texts plus margin; because of >=, a result that would exactly fill the
		// buffer also triggers growth.
		if (arrayLength + s.arrayLength >= internalArray.length) {
			char newArray[] = new char[reAllocSize(arrayLength + s.arrayLength)];
			System.arraycopy(internalArray, 0, newArray, 0, arrayLength);
			internalArray = newArray;
		}
		System.arraycopy(s.internalArray, 0, internalArray, arrayLength, s.arrayLength);
		arrayLength += s.arrayLength;
	}

	public static final OrigoString concat(OrigoString s1, OrigoString s2)
	{
		OrigoString result = new OrigoString(initialAllocSize(s1.arrayLength + s2.arrayLength));
		System.arraycopy(s1.internalArray, 0, result.internalArray, 0, s1.arrayLength);
		System.arraycopy(s2.internalArray, 0, result.internalArray, s1.arrayLength, s2.arrayLength);
		result.arrayLength = s1.arrayLength + s2.arrayLength;
		return result;
	}

	public static final OrigoString multiply(OrigoString s1, int count) throws IllegalAccessException
	{
		if (count < 0) throw new IllegalArgumentException("Sting * count is negative");
		// Preallocates the whole result so the repeated adds never reallocate; count 0 gives an
		// empty string.
		OrigoString result = new OrigoString(initialAllocSize(s1.arrayLength * count));
		for (int i = 0; i < count; i++) {
			result.add(s1);
		}
		return result;
	}

	public final void insert(int index, char oc)
	{
		// Wraps the char as a one-char string so the same grow, shift and paste steps as the
		// OrigoString overload apply.
		OrigoString os = new OrigoString(String.valueOf(oc));
		if (arrayLength + os.arrayLength >= internalArray.length) {
			char newArray[] = new char[reAllocSize(arrayLength + os.arrayLength)];
			System.arraycopy(internalArray, 0, newArray, 0, arrayLength);
			internalArray = newArray;
		}
		// Move all from index
		System.arraycopy(internalArray, index, internalArray, index + os.arrayLength, arrayLength - index);
		// Paste new text
		System.arraycopy(os.internalArray, 0, internalArray, index, os.arrayLength);

		arrayLength += os.arrayLength;
	}

	public final void insert(int index, OrigoString os)
	{
		// Growth happens before the shift so the tail has room to move right by the inserted
		// length.
		if (arrayLength + os.arrayLength >= internalArray.length) {
			char newArray[] = new char[reAllocSize(arrayLength + os.arrayLength)];
			System.arraycopy(internalArray, 0, newArray, 0, arrayLength);
			internalArray = newArray;
		}
		// Move all from index
		System.arraycopy(internalArray, index, internalArray, index + os.arrayLength, arrayLength - index);
		// Paste new text
		System.arraycopy(os.internalArray, 0, internalArray, index, os.arrayLength);

		arrayLength += os.arrayLength;
	}

	public final int find(OrigoString searchMe)
	{
		return find(searchMe, 0);
	}

	// Straightforward, naive implementation.
	public final int find(OrigoString searchMe, int off)
	{
		// An empty needle never matches, so replaceAll and split stop at once instead of looping.
		if (searchMe.arrayLength == 0) return -1;
		// The last start tried leaves room for the whole needle, e.g. finding "lo" in "hello" from
		// 0 tries starts 0 to 3 and returns 3.
		outer: for (int i = off; i <= (arrayLength - searchMe.arrayLength); i++) {
			for (int j = 0; j < searchMe.arrayLength; j++) {
				if (internalArray[i + j] != searchMe.internalArray[j]) continue outer;
			}
			return i;
		}
		return -1;
	}

	public final void replace(int index, char oc) throws Throwable
	{
		// One char is removed and the replacement inserted at the same index, so one char can
		// become the full length of os.
		this.remove(index);
		this.insert(index, oc);
	}
	
	public final void replace(int index, OrigoString os) throws Throwable
	{
		this.remove(index);
		this.insert(index, os);
	}

	public final void replace(Range range, OrigoString os) throws Throwable
	{
		// The range is removed first, so range.first is still the right spot for the new text.
		this.remove(range);
		this.insert(range.first, os);
	}

	public final void replace(Range range, char oc) throws Throwable
	{
		this.remove(range);
		this.insert(range.first, oc);
	}

	public final void replaceAll(OrigoString oldS, OrigoString newS) throws invalidRangeException, Throwable
	{
		int nextOff = 0;
		while (nextOff < arrayLength) {
			int index = this.find(oldS, nextOff);
			if (index < 0) return;
			this.replace(Range.RangeFirstSize(index, oldS.arrayLength), newS);
			// Scanning resumes after the inserted text, so a replacement containing oldS, e.g. "a"
			// to "aa", is not rescanned and the loop ends.
			nextOff = index + newS.arrayLength;
		}
	}

	public final void replaceAllInRange(Range range, OrigoString oldS, OrigoString newS) throws invalidRangeException, Throwable
	{
		int nextOff = range.first;
		// end is the exclusive limit of the window: range.first plus what getSizeMax returns when
		// given the chars left after range.first.
		int end = range.first + range.getSizeMax(arrayLength - range.first);
		while (nextOff < end) {
			int foundAt = this.find(oldS, nextOff);
			// A match that would cross end lies outside the range, so replacement stops there.
			if (foundAt < 0 || foundAt + oldS.arrayLength > end) return;
			this.replace(Range.RangeFirstSize(foundAt, oldS.arrayLength), newS);
			nextOff = foundAt + newS.arrayLength;
			// Each replacement shifts later text by the length difference, so end moves with it;
			// e.g. replacing "ab" by "x" pulls end back by one.
			end += newS.arrayLength - oldS.arrayLength;
		}
	}

	public final void remove(int index) throws Throwable {
		try {
			this.remove(Range.RangeFirstSize(index, 1));
		} catch (Throwable t) {
			// Any failure of the one-char range removal is rethrown as indexOutOfBoundsException
			// carrying the original message.
			throw new indexOutOfBoundsException(new OrigoString("" + t.getMessage()));
		}
	}

	public final void remove(Range range) throws Throwable {
		try {
			int size = range.size;
			if (size == -1) size = arrayLength - range.first;
			// Shifts everything after the removed span left over it; the copy runs to the buffer's
			// end, not just arrayLength, so spare chars move too.
			System.arraycopy(internalArray, range.first + size, internalArray, range.first, internalArray.length - range.first - size);
			arrayLength -= size;
		} catch (RuntimeException e) {
			// Runtime failures such as arraycopy bounds errors surface as invalidRangeException.
			throw new invalidRangeException(new OrigoString("" + e.getMessage()));
		}
	}

	public final int toInt() throws dataFormatException, Throwable
	{
		return toInt(this, 10);
	}

	/**
	 * Maps 0-9 to 0-9 and letters of either case to 10-35, returning -1 when the char is no digit
	 * or not below base; e.g. 'F' in base 16 is 15, 'g' in base 16 is -1.
	 */
	private static int AsInt(char c, int base)
	{
		int result = -1;
		if (c >= '0' && c <= '9') {
			result = c - '0';
		} else {
			char lowercase = Character.toLowerCase(c);
			if (lowercase >= 'a' && lowercase <= 'z') {
				result = lowercase + 10 - 'a';
			}
		}
		if (result >= base) result = -1;
		return result;
	}

	private static int toInt(OrigoString s, int base) throws dataFormatException, Throwable {
		if (base < 2 || base > 36) throw new IllegalArgumentException("base:" + base + "not valid");
		int result = 0;
		boolean foundDigit = false;
		int sign = 1;
		int index = 0;
		int size = s.arrayLength;
		// Skips leading spaces, tabs, backticks and plus signs in any mix.
		while (index < size && (s.internalArray[index] == ' '  ||
									  s.internalArray[index] == '\t' ||
									  s.internalArray[index] == '`'  ||
									  s.internalArray[index] == '+')) {
			index++;
		}
		// A minus sign is accepted only in base 10.
		if (base == 10 && index < size && s.internalArray[index] == '-') {
			sign = -1;
			index++;
		}
		// Reads digits until the first non-digit and ignores the rest, e.g. " -42x" yields -42;
		// values too large for int wrap around silently.
		while (index < size) {
			int digit = AsInt(s.internalArray[index++], base);
			if (digit < 0) break;
			foundDigit = true;
			result = result * base + digit;
		}
		// Throws when no digit was read, e.g. for "" or "-".
		if (!foundDigit) throw new dataFormatException(new OrigoString("string.toInt() self:'" + s.toString() + "'"));
		return sign * result;
	}

	public final OrigoArrayOrigoString split(OrigoString at, boolean keepEmpties) throws Throwable
	{
		OrigoArrayOrigoString split = new OrigoArrayOrigoString();
		int lastMatchEnd = 0;
		// Last index at which a separator could still start.
		int maxStart = arrayLength - at.arrayLength;

		while (lastMatchEnd <= maxStart) {
			int matchStart = find(at, lastMatchEnd);
			if (matchStart == -1) break;
			// Piece between the previous separator's end and this match; adjacent separators give
			// an empty piece.
			OrigoString pushMe = slice(Range.RangeFirstSize(lastMatchEnd, matchStart - lastMatchEnd));
			lastMatchEnd = matchStart + at.arrayLength;
			// Example: "a,,b" split at "," gives a and b, or a, an empty piece and b with
			// keepEmpties.
			if (pushMe.arrayLength != 0 || keepEmpties) {
				split.add(pushMe);
			}
		}
		// An empty string yields an empty array.
		if (arrayLength == 0)
		{
			return (split);
		}
		else
		{
			// The final slice, starting at lastMatchEnd, is added only when non-empty, so a
			// trailing separator never adds an empty piece even with keepEmpties.
			OrigoString pushMe = slice(new Range(lastMatchEnd));
			if (pushMe.arrayLength > 0)
			{
				split.add(pushMe);
			}
			return(split);
		}
	}

	public final void toLowerCase() {
		for (int i = 0; i < arrayLength; i++) {
			internalArray[i] = Character.toLowerCase(internalArray[i]);
		}
	}

	public final void toUpperCase() {
		for (int i = 0; i < arrayLength; i++) {
			internalArray[i] = Character.toUpperCase(internalArray[i]);
		}
	}

	public final boolean equals(Object os) {
		OrigoString os2;
		if (os instanceof OrigoString) {
			os2 = (OrigoString)os;
		} else {
			// Other objects are compared by their toString text.
			os2 = new OrigoString(os.toString());
		}
		// The static type OrigoString selects the char-by-char overload below, not this method.
		return this.equals(os2);
	}

	public final int hashCode() {
		int hash = 0;
		for (int i = 0; i < arrayLength; i++) {
			// Same 31-based polynomial as String.hashCode over the used chars, so equal text gives
			// an equal hash.
			hash = 31 * hash + internalArray[i];
		}
		return hash;
	}

	public final boolean equals(OrigoString os)
	{
		if (arrayLength != os.arrayLength) return false;
		for (int i = 0; i < os.arrayLength; i++) {
			if (internalArray[i] != os.internalArray[i]) return false;
		}
		return true;
	}

	public final boolean lt(OrigoString os)
	{
		// Compares char codes over the common prefix; if that ties, the shorter string is smaller,
		// e.g. "ab" lt "abc".
		int size = os.arrayLength < arrayLength ? os.arrayLength : arrayLength;
		for (int i = 0; i < size; i++) {
			if (internalArray[i] != os.internalArray[i]) {
				return internalArray[i] < os.internalArray[i];
			}
		}
		return arrayLength < os.arrayLength;
	}

	public final boolean le(OrigoString os)
	{
		int size = os.arrayLength < arrayLength ? os.arrayLength : arrayLength;
		for (int i = 0; i < size; i++) {
			if (internalArray[i] != os.internalArray[i]) {
				return internalArray[i] < os.internalArray[i];
			}
		}
		return arrayLength <= os.arrayLength;
	}

	public final boolean gt(OrigoString os)
	{
		// Strictly greater is the negation of le, just as ge negates lt.
		return !le(os);
	}

	public final boolean ge(OrigoString os)
	{
		return !lt(os);
	}

	public final OrigoArrayByte encodeUtf8()
	{
		try
		{
			return(new OrigoArrayByte(new String(internalArray, 0, arrayLength).getBytes("UTF-8")));
		}
		catch (UnsupportedEncodingException e)
		{
			// Returns null instead of throwing when UTF-8 is unavailable.
			return(null);
		}
	}

	public static final OrigoString decodeUtf8(OrigoArrayByte bytes)
	{
		try
		{
			return (new OrigoString(new String(bytes.internalArray, 0, bytes.arrayLength, "UTF-8")));
		}
		catch (UnsupportedEncodingException e)
		{
			// Returns null instead of throwing when UTF-8 is unavailable.
			return(null);
		}
	}
}
