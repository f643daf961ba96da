/*
 * Keeps a growable list of primitive booleans: live elements sit at indexes below arrayLength
 * inside the larger internalArray, which add and insertRange replace with a bigger copy when it is
 * full. index and indexInclusive guard the mutators by throwing ArrayIndexOutOfBoundsException,
 * which the Range overloads rewrap as invalidRangeException. Static concat and multiply build new
 * lists from copies and leave their inputs unchanged.
 */
package com.sollador.origoGenerated;

import com.sollador.origoNative.OrigoString;
import com.sollador.origoNative.Range;

public class OrigoArrayBoolean
{
    public OrigoArrayBoolean()
    {
        internalArray = new boolean[10];
    }
    /**
     * The capacity is taken as given, so a capacity of 0 makes the first add reallocate to 10
     * slots.
     */
    public OrigoArrayBoolean(int capacity)
    {
        internalArray = new boolean[capacity];
    }
    public OrigoArrayBoolean(boolean[] anArray)
    {
        // Ten spare slots let a few adds run before any reallocation; the input is copied, not
        // shared.
        internalArray = new boolean[initialAllocSize(anArray.length)];
        System.arraycopy(anArray,0,internalArray,0,anArray.length);
        arrayLength = anArray.length ;
    }
    public OrigoArrayBoolean(OrigoArrayBoolean anArray) throws Throwable
    {
        // The capacity covers every element of anArray plus ten, so addRange copies without
        // growing.
        internalArray = new boolean[initialAllocSize(anArray.arrayLength)];
        this.addRange(anArray);
    }

    /**
     * Grows by half plus ten: a full 10-slot array becomes 25 slots, and a 20-slot one becomes 40.
     */
    private static final int reAllocSize(int size)
    {
        return size + (size >> 1) + 10;
    }

    private static final int initialAllocSize(int size)
    {
        return size + 10;
    }

    public static final OrigoArrayBoolean concat(OrigoArrayBoolean anArray, OrigoArrayBoolean arrayToConcat) throws Throwable
    {
        OrigoArrayBoolean tempArray = new OrigoArrayBoolean(anArray);
        tempArray.addRange(arrayToConcat);
        return tempArray;
    }

    public static final OrigoArrayBoolean concat(boolean anItem,OrigoArrayBoolean arrayToConcat) throws Throwable
    {
        OrigoArrayBoolean tempArray = itemToArray(anItem);
        tempArray.addRange(arrayToConcat);
        return tempArray;
    }

    public static final OrigoArrayBoolean concat(OrigoArrayBoolean anArray,boolean anItem) throws Throwable
    {
        OrigoArrayBoolean tempArray = new OrigoArrayBoolean(anArray);
        tempArray.addRange(itemToArray(anItem));
        return tempArray;
    }

    public static final OrigoArrayBoolean concat(boolean anItem,boolean anOtherItem) throws Throwable
    {
        OrigoArrayBoolean tempArray = itemToArray(anItem);
        tempArray.addRange(itemToArray(anOtherItem));
        return tempArray;
    }

    public static final OrigoArrayBoolean itemToArray(boolean anItem)
    {
        return new OrigoArrayBoolean(new boolean[]{anItem});
    }

    public boolean[] toArray()
    {
        boolean[] toArray=new boolean[arrayLength];
        System.arraycopy(internalArray,0,toArray,0,arrayLength);
        return toArray;
    }

    /**
     * Preallocates room for count copies plus ten, then appends a count times; count 0 gives an
     * empty list and a negative count throws IllegalArgumentException.
     */
    public static OrigoArrayBoolean multiply(OrigoArrayBoolean a, int count) throws IllegalAccessException, Throwable
    {
        if (count<0) throw new IllegalArgumentException("Array * count is negative");
        OrigoArrayBoolean tempArray=new OrigoArrayBoolean(initialAllocSize(a.arrayLength*count));
        for (int i=0;i<count;i++) tempArray.addRange(a);
        return tempArray;
    }
    /**
     * Returns ix unchanged when it names a live element (0 to arrayLength-1) and throws otherwise;
     * indexInclusive below also accepts arrayLength itself, the slot just past the end that is
     * used for appends and range ends.
     */
    public int index(int ix) throws Throwable
    {
        if (ix>=arrayLength||ix<0)
        ThrowOrigoIndexException(ix);
        return ix ;
    }
    public int indexInclusive(int ix) throws Throwable
    {
        if (ix>arrayLength||ix<0)
        ThrowOrigoIndexException(ix);
        return ix ;
    }
    public int indexOf(boolean item) throws Throwable
    {
        for (int n=0; n<arrayLength; n++)
        if (item==internalArray[n]) return n;
        return -1;
    }
    public void insert(int at,boolean item) throws Throwable
    {
        OrigoArrayBoolean tempArray=new OrigoArrayBoolean (1);
        tempArray.add(item);
        insertRange(at,tempArray);
    }
    /**
     * Shifts every later element down one slot; the stale last slot stays in place and is only
     * hidden by the shorter arrayLength.
     */
    public void removeAt(int at) throws Throwable
    {
        index(at);
        for (int n=at; n<arrayLength-1; n++)
        internalArray[n]=internalArray[n+1];
        arrayLength--;
    }
    public void add(boolean item) throws Throwable
    {
        if (arrayLength >=internalArray.length)
        {
            boolean[] newArray=new boolean[reAllocSize(internalArray.length)];
            System.arraycopy(internalArray,0,newArray,0,arrayLength);
            internalArray=newArray;
        }
        internalArray[arrayLength ++]=item;
    }
    public void clear()
    {
        internalArray=new boolean[10];
        arrayLength=0;
    }
    public boolean contains(boolean item) throws Throwable
    {
        for (int n=0; n<arrayLength; n++)
        if (item==internalArray[n])
        return true;
        return false ;
    }
    public boolean remove(boolean item) throws Throwable
    {
        for (int n=0; n< (arrayLength); n++)
        if (item==internalArray[n])
        {
            for (int m=n+1; m<arrayLength; m++)
            internalArray[m-1]=internalArray[m];
            arrayLength--;
            return true;
        }
        return false ;
    }
    public void addRange(OrigoArrayBoolean anArray) throws Throwable
    {
        // The source length is read once, so appending a list to itself copies its original
        // elements once instead of chasing the growing arrayLength.
        int al = anArray.arrayLength ;
        for (int n=0; n<al; n++)
        add(anArray.internalArray[n]);
    }

    /**
     * Any RuntimeException from the int overload, including the bounds check, is rethrown as
     * invalidRangeException with the same message.
     */
    public final OrigoArrayBoolean getRange(Range aRange) throws Throwable
    {
        try { return getRange(aRange.first,aRange.size); }
        catch (java.lang.RuntimeException e) { throw new invalidRangeException(new OrigoString(e.getMessage())); }
    }
    public OrigoArrayBoolean getRange(int first,int size) throws Throwable
    {
        // Size 0 returns an empty list without checking first, and size -1 means everything from
        // first to the end; with five elements, getRange(2,-1) copies indexes 2 to 4.
        if (size==0) return new OrigoArrayBoolean();
        if (size==-1) size=arrayLength-first;
        index(first+size-1);
        OrigoArrayBoolean tempArray = new OrigoArrayBoolean(size);
        System.arraycopy(internalArray,first,tempArray.internalArray,0,size);
        tempArray.arrayLength =size;
        return tempArray;
    }
    public void insertRange(int first,OrigoArrayBoolean insertArray) throws Throwable
    {
        indexInclusive(first);
        // Self-insertion copies the source first, because the shift below would otherwise
        // overwrite the elements being inserted.
        if (this==insertArray) insertArray = new OrigoArrayBoolean (insertArray);
        int insertLength = insertArray.arrayLength ;
        if (arrayLength +insertLength>internalArray.length)
        {
            boolean[] newArray=new boolean[reAllocSize(arrayLength +insertLength)];
            System.arraycopy(internalArray,0,newArray,0,arrayLength);
            internalArray=newArray;
        }
        arrayLength=arrayLength+insertLength;
        // Shifts the tail up from the end backwards, so no element is overwritten before it moves;
        // with three elements, inserting two at index 1 moves index 2 to 4 and index 1 to 3, then
        // the copy fills 1 and 2.
        for (int n=arrayLength-1-insertLength;n>=first;n--)
        internalArray[n+insertLength]=internalArray[n];
        System.arraycopy(insertArray.internalArray,0,internalArray,first,insertLength);
    }
    public void removeRange(Range range) throws Throwable
    {
        try { removeRange(range.first,range.size); }
        catch (java.lang.ArrayIndexOutOfBoundsException e) { throw new invalidRangeException(new OrigoString(e.getMessage())); }
    }
    public void removeRange(int first,int size) throws Throwable
    {
        // Size 0 does nothing even for an invalid first; size -1 truncates the list at first.
        if (size==0) return;
        index(first);
        if (size==-1) { arrayLength=first; return; }
        // The end index first+size may equal arrayLength; with five elements, removeRange(1,2)
        // moves indexes 3 and 4 into 1 and 2 and leaves length 3.
        indexInclusive(first+size);
        for (int n=0;n+first+size<arrayLength;n++) internalArray[first+n]=internalArray[first+n+size];
        arrayLength-=size;
    }
    public void replace(Range range,OrigoArrayBoolean anArray) throws Throwable
    {
        // An empty range returns before any insertion, so anArray is not added.
        if (range.size==0) return;
        if (this==anArray) anArray = new OrigoArrayBoolean (anArray);
        try { removeRange(range.first,range.size); insertRange(range.first,anArray); }
        catch (java.lang.ArrayIndexOutOfBoundsException e) { throw new invalidRangeException(new OrigoString(e.getMessage())); }
    }
    public void replace(Range range,boolean anItem) throws Throwable
    {
        if (range.size==0) return;
        try { removeRange(range.first,range.size); insertRange(range.first,itemToArray(anItem)); }
        catch (java.lang.ArrayIndexOutOfBoundsException e) { throw new invalidRangeException(new OrigoString(e.getMessage())); }
    }
    public void replace(int atIndex, OrigoArrayBoolean anArray) throws Throwable
    {
        if (this==anArray) anArray = new OrigoArrayBoolean (anArray);
        removeRange(atIndex,1); insertRange(atIndex,anArray);
    }
    public void replace(int atIndex, boolean anItem) throws Throwable
    {
        removeRange(atIndex,1); insertRange(atIndex,itemToArray(anItem));
    }
    public void ThrowOrigoIndexException(int n) throws Throwable
    {
        throw new java.lang.ArrayIndexOutOfBoundsException(
        "index out of bounds:[0,"+arrayLength+"[ asked:"+n);
    }

    /**
     * Storage whose length is the capacity, not the size; slots at or past arrayLength hold
     * leftover values.
     */
    public boolean[] internalArray;
    public int arrayLength =0;
}
