/*
 * Implements a resizable list of primitive bytes in which arrayLength counts the live entries at
 * the front of internalArray, and the rest of the array is spare capacity. Mutators check
 * positions through index or indexInclusive, which throw ArrayIndexOutOfBoundsException; the Range
 * overloads convert that into invalidRangeException. Inserts shift elements inside the one backing
 * array and allocate a larger one only when the combined length will not fit.
 */
package com.sollador.origoGenerated;

import com.sollador.origoNative.OrigoString;
import com.sollador.origoNative.Range;

public class OrigoArrayByte
{
    public OrigoArrayByte()
    {
        internalArray = new byte[10];
    }
    /**
     * A zero capacity is allowed; the first add then reallocates to reAllocSize(0), which is 10.
     */
    public OrigoArrayByte(int capacity)
    {
        internalArray = new byte[capacity];
    }
    public OrigoArrayByte(byte[] anArray)
    {
        internalArray = new byte[initialAllocSize(anArray.length)];
        System.arraycopy(anArray,0,internalArray,0,anArray.length);
        arrayLength = anArray.length ;
    }
    public OrigoArrayByte(OrigoArrayByte anArray) throws Throwable
    {
        // Sizing for the source length plus ten means addRange never reallocates while copying.
        internalArray = new byte[initialAllocSize(anArray.arrayLength)];
        this.addRange(anArray);
    }

    /**
     * For a 25-slot array this returns 25+12+10 = 47 slots, roughly one and a half times the old
     * size plus ten.
     */
    private static final int reAllocSize(int size)
    {
        return size + (size >> 1) + 10;
    }

    private static final int initialAllocSize(int size)
    {
        return size + 10;
    }

    public static final OrigoArrayByte concat(OrigoArrayByte anArray, OrigoArrayByte arrayToConcat) throws Throwable
    {
        OrigoArrayByte tempArray = new OrigoArrayByte(anArray);
        tempArray.addRange(arrayToConcat);
        return tempArray;
    }

    public static final OrigoArrayByte concat(byte anItem,OrigoArrayByte arrayToConcat) throws Throwable
    {
        OrigoArrayByte tempArray = itemToArray(anItem);
        tempArray.addRange(arrayToConcat);
        return tempArray;
    }

    public static final OrigoArrayByte concat(OrigoArrayByte anArray,byte anItem) throws Throwable
    {
        OrigoArrayByte tempArray = new OrigoArrayByte(anArray);
        tempArray.addRange(itemToArray(anItem));
        return tempArray;
    }

    public static final OrigoArrayByte concat(byte anItem,byte anOtherItem) throws Throwable
    {
        OrigoArrayByte tempArray = itemToArray(anItem);
        tempArray.addRange(itemToArray(anOtherItem));
        return tempArray;
    }

    public static final OrigoArrayByte itemToArray(byte anItem)
    {
        return new OrigoArrayByte(new byte[]{anItem});
    }

    public byte[] toArray()
    {
        byte[] toArray=new byte[arrayLength];
        System.arraycopy(internalArray,0,toArray,0,arrayLength);
        return toArray;
    }

    public static OrigoArrayByte multiply(OrigoArrayByte a, int count) throws IllegalAccessException, Throwable
    {
        if (count<0) throw new IllegalArgumentException("Array * count is negative");
        // Count copies of a are appended one after another into an array presized to their total
        // plus ten; count 0 yields an empty list.
        OrigoArrayByte tempArray=new OrigoArrayByte(initialAllocSize(a.arrayLength*count));
        for (int i=0;i<count;i++) tempArray.addRange(a);
        return tempArray;
    }
    /**
     * Accepts only positions of existing elements, 0 through arrayLength-1; indexInclusive below
     * differs only in also allowing arrayLength, the insertion point after the last element.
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
    public int indexOf(byte item) throws Throwable
    {
        for (int n=0; n<arrayLength; n++)
        if (item==internalArray[n]) return n;
        return -1;
    }
    public void insert(int at,byte item) throws Throwable
    {
        OrigoArrayByte tempArray=new OrigoArrayByte (1);
        tempArray.add(item);
        insertRange(at,tempArray);
    }
    public void removeAt(int at) throws Throwable
    {
        // Validates at before shifting, so an empty list always throws; the shift copies each
        // later byte down one place.
        index(at);
        for (int n=at; n<arrayLength-1; n++)
        internalArray[n]=internalArray[n+1];
        arrayLength--;
    }
    public void add(byte item) throws Throwable
    {
        if (arrayLength >=internalArray.length)
        {
            byte[] newArray=new byte[reAllocSize(internalArray.length)];
            System.arraycopy(internalArray,0,newArray,0,arrayLength);
            internalArray=newArray;
        }
        internalArray[arrayLength ++]=item;
    }
    public void clear()
    {
        internalArray=new byte[10];
        arrayLength=0;
    }
    public boolean contains(byte item) throws Throwable
    {
        for (int n=0; n<arrayLength; n++)
        if (item==internalArray[n])
        return true;
        return false ;
    }
    /**
     * Only the first byte equal to item is removed; the return value says whether any matched.
     */
    public boolean remove(byte item) throws Throwable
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
    public void addRange(OrigoArrayByte anArray) throws Throwable
    {
        // al is captured before the loop because, when anArray is this list, each add raises
        // arrayLength and the loop would otherwise never finish.
        int al = anArray.arrayLength ;
        for (int n=0; n<al; n++)
        add(anArray.internalArray[n]);
    }

    /**
     * Wraps every RuntimeException of the int overload as invalidRangeException and keeps the
     * original message.
     */
    public final OrigoArrayByte getRange(Range aRange) throws Throwable
    {
        try { return getRange(aRange.first,aRange.size); }
        catch (java.lang.RuntimeException e) { throw new invalidRangeException(new OrigoString(e.getMessage())); }
    }
    public OrigoArrayByte getRange(int first,int size) throws Throwable
    {
        // An empty request returns a new empty list before any check; size -1 stands for the rest
        // of the list, so 6 bytes and first 4 give size 2.
        if (size==0) return new OrigoArrayByte();
        if (size==-1) size=arrayLength-first;
        index(first+size-1);
        OrigoArrayByte tempArray = new OrigoArrayByte(size);
        System.arraycopy(internalArray,first,tempArray.internalArray,0,size);
        tempArray.arrayLength =size;
        return tempArray;
    }
    public void insertRange(int first,OrigoArrayByte insertArray) throws Throwable
    {
        indexInclusive(first);
        // Inserting a list into itself needs a snapshot, because the tail shift below would
        // overwrite the source's elements partway through the copy.
        if (this==insertArray) insertArray = new OrigoArrayByte (insertArray);
        int insertLength = insertArray.arrayLength ;
        if (arrayLength +insertLength>internalArray.length)
        {
            byte[] newArray=new byte[reAllocSize(arrayLength +insertLength)];
            System.arraycopy(internalArray,0,newArray,0,arrayLength);
            internalArray=newArray;
        }
        arrayLength=arrayLength+insertLength;
        // Moves the tail up by insertLength, starting at the end so nothing is overwritten before
        // it is read; inserting 3 bytes at 0 into 2 moves index 1 to 4 and index 0 to 3.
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
        // Zero size returns at once; otherwise first must name an existing element, and size -1
        // just truncates the list there.
        if (size==0) return;
        index(first);
        if (size==-1) { arrayLength=first; return; }
        // first+size may equal arrayLength; removing the last two of 4 bytes with removeRange(2,2)
        // moves nothing and leaves length 2.
        indexInclusive(first+size);
        for (int n=0;n+first+size<arrayLength;n++) internalArray[first+n]=internalArray[first+n+size];
        arrayLength-=size;
    }
    public void replace(Range range,OrigoArrayByte anArray) throws Throwable
    {
        if (range.size==0) return;
        // The self copy must come before removeRange, which would otherwise shrink the list that
        // is about to be reinserted.
        if (this==anArray) anArray = new OrigoArrayByte (anArray);
        try { removeRange(range.first,range.size); insertRange(range.first,anArray); }
        catch (java.lang.ArrayIndexOutOfBoundsException e) { throw new invalidRangeException(new OrigoString(e.getMessage())); }
    }
    public void replace(Range range,byte anItem) throws Throwable
    {
        if (range.size==0) return;
        try { removeRange(range.first,range.size); insertRange(range.first,itemToArray(anItem)); }
        catch (java.lang.ArrayIndexOutOfBoundsException e) { throw new invalidRangeException(new OrigoString(e.getMessage())); }
    }
    public void replace(int atIndex, OrigoArrayByte anArray) throws Throwable
    {
        if (this==anArray) anArray = new OrigoArrayByte (anArray);
        removeRange(atIndex,1); insertRange(atIndex,anArray);
    }
    public void replace(int atIndex, byte anItem) throws Throwable
    {
        removeRange(atIndex,1); insertRange(atIndex,itemToArray(anItem));
    }
    public void ThrowOrigoIndexException(int n) throws Throwable
    {
        throw new java.lang.ArrayIndexOutOfBoundsException(
        "index out of bounds:[0,"+arrayLength+"[ asked:"+n);
    }

    /**
     * Capacity-sized storage that other instances read directly in addRange and insertRange; only
     * the first arrayLength entries are meaningful.
     */
    public byte[] internalArray;
    public int arrayLength =0;
}
