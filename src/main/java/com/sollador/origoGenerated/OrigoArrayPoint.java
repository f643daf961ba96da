/*
 * Keeps a growable list of Point references in a public backing array: the first arrayLength slots
 * hold the elements and the rest is spare capacity. Insertions end up in add or insertRange, which
 * grow the backing array with reAllocSize when it is too small, while removals shift later
 * elements left and shrink arrayLength. Bounds are checked by index (0 to arrayLength-1) and
 * indexInclusive (which also allows arrayLength), and both throw ArrayIndexOutOfBoundsException
 * through ThrowOrigoIndexException. The Range overloads rethrow those failures as
 * invalidRangeException with the same message.
 */
package com.sollador.origoGenerated;

import com.sollador.origoNative.OrigoString;
import com.sollador.origoNative.Point;
import com.sollador.origoNative.Range;

public class OrigoArrayPoint {
    /**
     * Backing storage where only slots below arrayLength are elements; arrayLength must never
     * exceed its length, because add and insertRange index it directly.
     */
    public Point[] internalArray;
    public int arrayLength = 0;


    /**
     * Growth rule is 1.5 times plus 10, so a full array of 10 grows to 25, and a capacity of 0
     * grows to 10.
     */
    private static final int reAllocSize(int requestSize) {
        return requestSize + (requestSize >> 1) + 10;
    }

    /**
     * Adds fixed headroom of 10 over the requested count, so 3 elements get capacity 13.
     */
    private static final int initialAllocSize(int requestSize) {
        return requestSize + 10;
    }

    public static final OrigoArrayPoint itemToArray(Point item) {
        return new OrigoArrayPoint(new Point[] {item});
    }


    public OrigoArrayPoint() {
        internalArray = new Point[10];
    }

    /**
     * Capacity is exactly size and the list starts empty; with 0, the first add grows it to 10.
     */
    public OrigoArrayPoint(int size) {
        internalArray = new Point[size];
    }

    public OrigoArrayPoint(Point[] array) {
        internalArray = new Point[initialAllocSize(array.length)];
        System.arraycopy(array, 0, internalArray, 0, array.length);
        arrayLength = array.length;
    }

    /**
     * Copies by appending each element through addRange into fresh storage, so later changes to
     * either list leave the other's backing array alone.
     */
    public OrigoArrayPoint(OrigoArrayPoint array) throws Throwable {
        internalArray = new Point[initialAllocSize(array.arrayLength)];
        this.addRange(array);
    }

    /**
     * Each concat builds a new list and leaves the storage of both operands unchanged; a single
     * Point is wrapped by itemToArray first.
     */
    public static final OrigoArrayPoint concat(OrigoArrayPoint a, OrigoArrayPoint b) throws Throwable {
        OrigoArrayPoint result = new OrigoArrayPoint(a);
        result.addRange(b);
        return result;
    }

    public static final OrigoArrayPoint concat(Point a, OrigoArrayPoint b) throws Throwable {
        OrigoArrayPoint result = itemToArray(a);
        result.addRange(b);
        return result;
    }

    public static final OrigoArrayPoint concat(OrigoArrayPoint a, Point b) throws Throwable {
        OrigoArrayPoint result = new OrigoArrayPoint(a);
        result.addRange(itemToArray(b));
        return result;
    }

    public static final OrigoArrayPoint concat(Point a, Point b) throws Throwable {
        OrigoArrayPoint result = itemToArray(a);
        result.addRange(itemToArray(b));
        return result;
    }

    static public OrigoArrayPoint multiply(OrigoArrayPoint a, int count) throws IllegalAccessException, Throwable {
        if (count < 0) throw new IllegalArgumentException("Array * count is negative");
        // Reserves room for all copies up front so the loop never grows the array; 4 elements
        // times 3 gives capacity 22 and 12 elements, and count 0 gives an empty list.
        OrigoArrayPoint result = new OrigoArrayPoint(initialAllocSize(a.arrayLength * count));
        for (int i = 0; i < count; i++) {
            result.addRange(a);
        }
        return result;
    }

    /**
     * Accepts 0 to arrayLength-1 and returns the index unchanged, so callers can validate inline.
     */
    public int index(int index) throws Throwable {
        if (index >= arrayLength || index < 0) {
            ThrowOrigoIndexException(index);
        }
        return index;
    }

    /**
     * Also accepts arrayLength, the position just past the end, which is used for insertion points
     * and range ends.
     */
    public int indexInclusive(int index) throws Throwable {
        if (index > arrayLength || index < 0) {
            ThrowOrigoIndexException(index);
        }
        return index;
    }

    /**
     * Compares by reference, not equals, so only the identical Point object is found; returns -1
     * when it is absent.
     */
    public int indexOf(Point item) throws Throwable {
        for (int i = 0; i < arrayLength; i++) {
            if (item == internalArray[i]) {
                return i;
            }
        }
        return -1;
    }

    public void insert(int index, Point item) throws Throwable {
        OrigoArrayPoint temp = new OrigoArrayPoint(1);
        temp.add(item);
        insertRange(index, temp);
    }

    /**
     * Shifts each later element one slot left over the removed one, then shortens the list.
     */
    public void removeAt(int index) throws Throwable {
        index(index);
        for (int i = index; i < arrayLength - 1; i++) {
            internalArray[i] = internalArray[i + 1];
        }
        arrayLength--;
    }

    public void add(Point item) throws Throwable {
        // Grows only when the array is full; the copy keeps the existing elements before the new
        // one is stored at arrayLength.
        if (arrayLength >= internalArray.length) {
            Point[] newArray = new Point[reAllocSize(internalArray.length)];
            System.arraycopy(internalArray, 0, newArray, 0, arrayLength);
            internalArray = newArray;
        }
        internalArray[arrayLength] = item;
        arrayLength++;
    }

    public void clear() {
        internalArray = new Point[10];
        arrayLength = 0;
    }

    public boolean contains(Point item) throws Throwable {
        return indexOf(item) >= 0;
    }

    /**
     * Removes only the first reference-equal match and reports whether one was found.
     */
    public boolean remove(Point item) throws Throwable {
        int i;
        for (i = 0; i < arrayLength; i++) {
            if (item == internalArray[i]) {
                for (int j = i + 1; j < arrayLength; j++) {
                    internalArray[j - 1] = internalArray[j];
                }
                arrayLength--;
                return true;
            }
        }
        return false;
    }

    public void addRange(OrigoArrayPoint source) throws Throwable {
        // Length is read once so that appending a list to itself copies its original elements
        // once, instead of looping while the list grows.
        int sourceLength = source.arrayLength;
        for (int i = 0; i < sourceLength; i++) {
            this.add(source.internalArray[i]);
        }
    }

    public final OrigoArrayPoint getRange(Range r) throws Throwable {
        try {
            return getRange(r.first, r.size);
        } catch (RuntimeException e) {
            throw new invalidRangeException(new OrigoString(e.getMessage()));
        }
    }

    public OrigoArrayPoint getRange(int first, int size) throws Throwable {
        if (size == 0) {
            return new OrigoArrayPoint();
        }
        // -1 means up to the end of the array
        if (size == -1) {
            size = arrayLength - first;
        }
        // Validates only the last position; with length 5, first 2 and size -1, size becomes 3 and
        // index 4 is checked, which passes.
        index(first + size - 1);
        // Result capacity equals size exactly, and arrayLength is set directly after the bulk
        // copy.
        OrigoArrayPoint result = new OrigoArrayPoint(size);
        System.arraycopy(internalArray, first, result.internalArray, 0, size);
        result.arrayLength = size;
        return result;
    }

    public void insertRange(int index, OrigoArrayPoint source) throws Throwable {
        indexInclusive(index);
        // Inserting a list into itself works from a copy, because the shift below would overwrite
        // source elements before they are copied.
        if (this == source) {
            source = new OrigoArrayPoint(source);
        }
        int sourceLength = source.arrayLength;
        // Grows to reAllocSize of the combined length only when the current capacity cannot hold
        // it.
        if (this.arrayLength + sourceLength > internalArray.length) {
            Point[] replacementArray = new Point[reAllocSize(this.arrayLength + sourceLength)];
            System.arraycopy(this.internalArray, 0, replacementArray, 0, this.arrayLength);
            this.internalArray = replacementArray;
        }
        this.arrayLength += sourceLength;
        // Moves the tail right starting from the back, so no element is overwritten before it
        // moves; with length 4 and 2 items inserted at 1, slots 3 down to 1 move to 5 down to 3,
        // then the source fills slots 1 and 2.
        for (int i = this.arrayLength - 1 - sourceLength; i >= index; i--) {
            this.internalArray[i + sourceLength] = this.internalArray[i];
        }
        System.arraycopy(source.internalArray, 0, this.internalArray, index, sourceLength);
    }

    public void removeRange(Range r) throws Throwable {
        try {
            removeRange(r.first, r.size);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new invalidRangeException(new OrigoString(e.getMessage()));
        }
    }

    public void removeRange(int first, int size) throws Throwable {
        // A zero size returns at once, even when first is out of bounds.
        if (size == 0) {
            return;
        }
        index(first);
        // A size of -1 truncates the list at first.
        if (size == -1) {
            arrayLength = first;
            return;
        }
        // The range end may equal arrayLength; with length 6, first 1 and size 2, slots 3..5 move
        // to 1..3 and the length becomes 4.
        indexInclusive(first + size);
        for (int i = 0; i + first + size < arrayLength; i++) {
            internalArray[i + first] = internalArray[i + first + size];
        }
        arrayLength -= size;
    }

    public void replace(Range r, OrigoArrayPoint source) throws Throwable {
        // An empty range leaves the list unchanged and inserts nothing.
        if (r.size == 0) {
            return;
        }
        // The copy is taken before removal, since removing would shift the elements that the
        // insertion reads.
        if (this == source) {
            source = new OrigoArrayPoint(source);
        }
        try {
            // Removal and insertion both use r.first, so the new elements take the place of the
            // removed range.
            removeRange(r.first, r.size);
            insertRange(r.first, source);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new invalidRangeException(new OrigoString(e.getMessage()));
        }
    }

    public void replace(Range r, Point item) throws Throwable {
        if (r.size == 0) {
            return;
        }
        try {
            removeRange(r.first, r.size);
            insertRange(r.first, itemToArray(item));
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new invalidRangeException(new OrigoString(e.getMessage()));
        }
    }

    public void replace(int index, OrigoArrayPoint source) throws Throwable {
        if (this == source) {
            source = new OrigoArrayPoint(source);
        }
        // Replaces the single element at index with all of source, so the list can grow or shrink.
        removeRange(index, 1);
        insertRange(index, source);
    }

    public void replace(int index, Point item) throws Throwable {
        removeRange(index, 1);
        insertRange(index, itemToArray(item));
    }

    public void ThrowOrigoIndexException(int index) throws Throwable {
        // The message shows the valid half-open interval and the requested index.
        throw new ArrayIndexOutOfBoundsException(
                "index out of bounds:[0," + arrayLength + "[ asked:" + index
        );
    }

    public Point[] toArray() {
        // Returns a copy trimmed to arrayLength, so spare capacity is not exposed.
        Point[] arr = new Point[arrayLength];
        System.arraycopy(internalArray, 0, arr, 0, arrayLength);
        return arr;
    }
}
