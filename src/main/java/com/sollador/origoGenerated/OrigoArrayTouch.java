/*
 * A growable list of Touch references backed by an array with spare slots: only the first
 * arrayLength entries of internalArray are live. add and insertRange grow the list by replacing
 * internalArray with a larger copy. index and indexInclusive validate positions and throw
 * ArrayIndexOutOfBoundsException. The Range overloads rethrow those failures as
 * invalidRangeException. Lookups compare references with ==, not equals.
 */
package com.sollador.origoGenerated;

import com.sollador.origoNative.OrigoString;
import com.sollador.origoNative.Range;
import com.sollador.origoNative.Touch;

public class OrigoArrayTouch {
    /**
     * Grows by half plus ten, so a full default array of 10 slots becomes 25, then 47.
     */
    private static final int reAllocSize(int oldSize) {
        return oldSize + (oldSize >> 1) + 10;
    }
    /**
     * Adds ten spare slots beyond the requested count, so the default array has 10.
     */
    private static final int initialAllocSize(int iniSize) {
        return iniSize + 10;
    }
    public static final OrigoArrayTouch itemToArray(Touch item) {
        return new OrigoArrayTouch(new Touch[] {item});
    }
    /**
     * Slots at arrayLength and above are spare capacity, not list elements.
     */
    public Touch[] internalArray = new Touch[initialAllocSize(0)];
    public int arrayLength = 0;
    public OrigoArrayTouch() {    
    }
    /**
     * Allocates exactly iniSize slots; a size of 0 still works because add grows to
     * reAllocSize(0), which is 10.
     */
    public OrigoArrayTouch(int iniSize) {
        internalArray = new Touch[iniSize];
    }
    public OrigoArrayTouch(Touch[] a) {     
        internalArray = new Touch[initialAllocSize(a.length)];
        System.arraycopy(a, 0, internalArray,0, a.length);
        arrayLength = a.length;    
    }
    public OrigoArrayTouch(OrigoArrayTouch a) throws Throwable {
        internalArray = new Touch[initialAllocSize(a.arrayLength)];
        addRange(a);
    }    
    /**
     * Neither operand is modified; the result is a fresh copy of a with b appended.
     */
    public static final OrigoArrayTouch concat(OrigoArrayTouch a, OrigoArrayTouch b) throws Throwable {
        OrigoArrayTouch a1 = new OrigoArrayTouch(a);
        a1.addRange(b);
        return a1;
    }
    public static final OrigoArrayTouch concat(Touch a, OrigoArrayTouch b) throws Throwable {
        OrigoArrayTouch a1 = itemToArray(a);
        a1.addRange(b);
        return a1;
    }
    public static final OrigoArrayTouch concat(OrigoArrayTouch a, Touch b) throws Throwable {
        OrigoArrayTouch a1 = new OrigoArrayTouch(a);
        a1.addRange(itemToArray(b));
        return a1;
    }
    public static final OrigoArrayTouch concat(Touch a, Touch b) throws Throwable {
        OrigoArrayTouch a1 = itemToArray(a);
        a1.addRange(itemToArray(b));
        return a1;
    }
    /**
     * Appends a count times into one presized list; a count of 0 yields an empty list.
     */
    public static OrigoArrayTouch multiply(OrigoArrayTouch a, int count) throws IllegalAccessException, Throwable {
        if (count < 0)
            throw new IllegalArgumentException("Array * count is negative");
        OrigoArrayTouch a1 = new OrigoArrayTouch(initialAllocSize(a.arrayLength*count));
        for (int i = 0; i < count; ++i) {
            a1.addRange(a);
        }
        return a1;
    }    
    /**
     * Returns index unchanged when it addresses a live element, from 0 to arrayLength-1, and
     * throws otherwise.
     */
    public int index(int index) throws Throwable {
        if (index >= arrayLength || index < 0)
            ThrowOrigoIndexException(index);
        return index;
    }
    /**
     * Also accepts arrayLength itself, the position just past the end, which is valid for
     * inserting or as the end of a range.
     */
    public int indexInclusive(int index) throws Throwable {
        if (index > arrayLength || index < 0)
            ThrowOrigoIndexException(index);
        return index;
    }
    public int indexOf(Touch item) throws Throwable {
        for (int i=0;i<arrayLength;i++) {
            if (item == internalArray[i])
                return i;
        }
        return -1;
    }
    public void insert(int index, Touch item) throws Throwable {
        OrigoArrayTouch items = new OrigoArrayTouch(1);
        items.add(item);
        insertRange(index, items);
    }
    public void removeAt(int index) throws Throwable {
        index(index);
        for (int i=index;i<arrayLength-1;i++) {
            internalArray[i] = internalArray[i+1];
        }
        --arrayLength;
    }
    /**
     * When the array is full, it is replaced by a larger copy first, so item always lands at index
     * arrayLength.
     */
    public void add(Touch item) throws Throwable {
        if (arrayLength >= internalArray.length) {
            Touch[] tmp = new Touch[reAllocSize(internalArray.length)];
            System.arraycopy(internalArray, 0, tmp,0, arrayLength);
            internalArray = tmp;
        }
        internalArray[arrayLength] = item;
        ++arrayLength;
    }
    /**
     * Replaces the backing array rather than clearing its slots, so capacity returns to the
     * default 10.
     */
    public void clear() {
        internalArray = new Touch[initialAllocSize(0)];
        arrayLength = 0;
    }
    public boolean contains(Touch item) throws Throwable {
        for (int i = 0; i < arrayLength; i++) {
            if (item == internalArray[i])
                return true;
        }
        return false;
    }
    /**
     * Removes only the first identical reference and shifts the tail left by one.
     */
    public boolean remove(Touch item) throws Throwable {
        for (int i = 0; i < arrayLength; i++) {
            if (item == internalArray[i]) {
                for (int j = i + 1; j < arrayLength; j++) {
                    internalArray[j-1] = internalArray[j];
                }
                --arrayLength;
                return true;
            }
        }
        return false;
    }
    public void addRange(OrigoArrayTouch array) throws Throwable{
        // Size is read once before adding, so addRange(this) appends the original elements exactly
        // once.
        int size = array.arrayLength;
        for (int i = 0; i < size; i++) {
            add(array.internalArray[i]);
        }
    }
    /**
     * Any RuntimeException from the index-based overload is rethrown as invalidRangeException with
     * the same message.
     */
    public final OrigoArrayTouch getRange(Range range) throws Throwable {
        try {
            return getRange(range.first,range.size);
        } catch (RuntimeException e) {
            throw new invalidRangeException(new OrigoString(e.getMessage()));
        }
    }
    /**
     * A size of 0 returns an empty list without checking startIndex. A size of -1 means through
     * the end: with 5 elements and startIndex 2 it becomes 3, and index 4 is checked.
     */
    public OrigoArrayTouch getRange(int startIndex, int size) throws Throwable {
        if (size == 0)
            return new OrigoArrayTouch();
        if (size == -1)
            size = arrayLength - startIndex;
        index(startIndex+(size-1)); // Check if last array position is valid
        OrigoArrayTouch newArray = new OrigoArrayTouch(size);
        System.arraycopy(internalArray, startIndex, newArray.internalArray, 0, size);
        newArray.arrayLength = size;
        return newArray;
    }
    public void insertRange(int insertAt, OrigoArrayTouch items) throws Throwable{
        indexInclusive(insertAt);
        if (this == items) // Make sure that items is a copy when copying itself into itself.
            items = new OrigoArrayTouch(items);
        int size = items.arrayLength;
        // Grows to reAllocSize of the needed total, so 20 live elements plus 10 inserted into 25
        // slots gives 55 slots.
        if (arrayLength + size > internalArray.length) {
            Touch[] tmp = new Touch[reAllocSize(arrayLength + size)];
            System.arraycopy(internalArray, 0, tmp,0, arrayLength);
            internalArray = tmp;
        }
        arrayLength+=size;
        // Shifts the tail right, starting from its last element, so nothing is overwritten before
        // it moves. For [a,b,c] with two items inserted at 1, c moves to 4, then b to 3, freeing
        // slots 1 and 2.
        for (int i = arrayLength-1-size; i >= insertAt; --i) {
            internalArray[i+size] = internalArray[i]; 
        }
        System.arraycopy(items.internalArray, 0, internalArray,insertAt, size);
    }
    public void removeRange(Range range) throws Throwable{
        try {
            removeRange(range.first,range.size);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new invalidRangeException(new OrigoString(e.getMessage()));
        }
    }
    public void removeRange(int startIndex, int size) throws Throwable {
        if (size == 0)
            return;
        index(startIndex);
        // A size of -1 truncates the list at startIndex, once startIndex has been checked as a
        // live position.
        if (size == -1) {
            arrayLength = startIndex;
            return;
        }
        indexInclusive(startIndex+size); // Check if last array position is valid
        // Moves the tail left by size. With 6 elements, startIndex 1 and size 2, slots 3 to 5 move
        // to 1 to 3 and the length becomes 4.
        for (int i = 0; startIndex+i+size < arrayLength; i++) {
            internalArray[i+startIndex] = internalArray[i+startIndex+size];
        }
        arrayLength-=size;
        
    }
    /**
     * A zero-size range is a no-op, so items is not inserted either. Otherwise the range is
     * removed and items are inserted at its first position.
     */
    public void replace(Range range, OrigoArrayTouch items) throws Throwable {
        if (range.size == 0)
            return;
        if (this == items) // Make sure that items is a copy when copying itself into itself.
            items = new OrigoArrayTouch(items);
        // The copy above must precede removal; otherwise, when items is this list, removal would
        // shrink it.
        try {
            removeRange(range.first, range.size);
            insertRange(range.first, items);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new invalidRangeException(new OrigoString(e.getMessage()));
        }
    }
    public void replace(Range range, Touch item) throws Throwable {
        if (range.size == 0)
            return;
        try {
            removeRange(range.first, range.size);
            insertRange(range.first, itemToArray(item));
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new invalidRangeException(new OrigoString(e.getMessage()));
        }
    }    
    /**
     * Replaces the single element at replaceAt with all of items, so the list grows by
     * items.arrayLength - 1.
     */
    public void replace(int replaceAt, OrigoArrayTouch items) throws Throwable {
        if (this == items) // Make sure that items is a copy when copying itself into itself.
            items = new OrigoArrayTouch(items);
        removeRange(replaceAt,1);
        insertRange(replaceAt, items);
    }
    public void replace(int replaceAt, Touch item) throws Throwable {
        removeRange(replaceAt,1);
        insertRange(replaceAt, itemToArray(item));
    }    
    /**
     * The message writes the valid range in half-open form, from 0 up to but excluding
     * arrayLength.
     */
    public void ThrowOrigoIndexException(int index) throws Throwable {
        throw new ArrayIndexOutOfBoundsException("index out of bounds:[0," + arrayLength + "[ asked:" + index);
    }
    /**
     * Returns a right-sized copy holding only the live elements.
     */
    public Touch[] toArray() {
        Touch[] newArray = new Touch[arrayLength];
        System.arraycopy(internalArray, 0, newArray,0, arrayLength);
        return newArray;        
    }
};
