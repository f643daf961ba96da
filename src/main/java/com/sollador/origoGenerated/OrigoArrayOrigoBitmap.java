/*
 * Keeps a growable list of OrigoBitmap references in a backing array. Only the first arrayLength
 * slots are live elements; the slots past that count are spare capacity. Additions go through add
 * or insertRange, which replace the backing array with a larger one sized by reAllocSize when it
 * is full, and deletions shift later elements left. Bounds checks go through index (exclusive
 * upper bound) and indexInclusive (allows arrayLength), and both throw
 * ArrayIndexOutOfBoundsException via ThrowOrigoIndexException. Some Range overloads rewrap that
 * exception as invalidRangeException, and lookups compare elements by reference.
 */
package com.sollador.origoGenerated;

import com.sollador.origoNative.OrigoBitmap;
import com.sollador.origoNative.OrigoString;
import com.sollador.origoNative.Range;

public class OrigoArrayOrigoBitmap {
  /**
   * Growth adds half the current length plus 10, so a full 10-slot array grows to 25 and a full
   * 25-slot one to 47 (25 + 12 + 10).
   */
  private static final int reAllocSize( int length)       { return length + (length>>1)+10; }
  private static final int initialAllocSize( int length)  { return length + 10; }
  /**
   * Only indices below arrayLength hold elements; both fields are public, so outside code that
   * writes them must keep arrayLength within internalArray.length.
   */
  public OrigoBitmap []internalArray;
  public int arrayLength=0;
  static public final OrigoArrayOrigoBitmap itemToArray( OrigoBitmap  item) {
    return new OrigoArrayOrigoBitmap(new OrigoBitmap[]{item});
  }
  public OrigoArrayOrigoBitmap() {
    internalArray=new OrigoBitmap[10];
  }
  /**
   * Sets capacity only; arrayLength stays 0, and a negative size fails in the array allocation
   * with NegativeArraySizeException.
   */
  public OrigoArrayOrigoBitmap( int size) {
    internalArray=new OrigoBitmap[size];
  }
  /**
   * Copies the element references into a new backing array with 10 spare slots, so later changes
   * to either array's slots don't affect the other.
   */
  public OrigoArrayOrigoBitmap( OrigoBitmap [] array) {
    internalArray=new OrigoBitmap[initialAllocSize(array.length)];
    System.arraycopy(array, 0,internalArray,0,array.length);
    arrayLength=array.length;
  }
  public OrigoArrayOrigoBitmap( OrigoArrayOrigoBitmap origoArray) throws Throwable {
    internalArray=new OrigoBitmap[initialAllocSize(origoArray.arrayLength)];
    addRange(origoArray);
  }
  /**
   * Each concat overload builds a new array and leaves its operands unchanged: the left side is
   * copied (or wrapped by itemToArray) and the right side appended with addRange.
   */
  static public final OrigoArrayOrigoBitmap concat( OrigoArrayOrigoBitmap  a,OrigoArrayOrigoBitmap  b) throws Throwable {
    OrigoArrayOrigoBitmap result=new OrigoArrayOrigoBitmap(a);
    result.addRange(b);
    return result;
  }
  static public final OrigoArrayOrigoBitmap concat( OrigoBitmap  item,OrigoArrayOrigoBitmap  b) throws Throwable {
    OrigoArrayOrigoBitmap result=OrigoArrayOrigoBitmap.itemToArray(item);
    result.addRange(b);
    return result;
  }
  static public final OrigoArrayOrigoBitmap concat( OrigoArrayOrigoBitmap  a,OrigoBitmap  item) throws Throwable {
    OrigoArrayOrigoBitmap result=new OrigoArrayOrigoBitmap(a);
    result.addRange(OrigoArrayOrigoBitmap.itemToArray(item));
    return result;
  }
  static public final OrigoArrayOrigoBitmap concat( OrigoBitmap  item1,OrigoBitmap  item2) throws Throwable {
    OrigoArrayOrigoBitmap result=OrigoArrayOrigoBitmap.itemToArray(item1);
    result.addRange(OrigoArrayOrigoBitmap.itemToArray(item2));
    return result;
  }
  /**
   * Produces self repeated count times, and a count of 0 gives an empty array; capacity for every
   * copy is reserved up front so the addRange calls don't have to grow it.
   */
  static public OrigoArrayOrigoBitmap multiply( OrigoArrayOrigoBitmap  self,int count) throws IllegalAccessException, Throwable {
    if (count<0) {
      throw new IllegalArgumentException("Array * count is negative");
    }
    OrigoArrayOrigoBitmap result=new OrigoArrayOrigoBitmap(initialAllocSize( self.arrayLength*count) );
    for ( int i=0;i<count;i++) {
      result.addRange( self );
    }
    return result;
  }
  /**
   * Returns its argument unchanged when 0 <= value < arrayLength, so a caller can check and use an
   * index in one expression; indexInclusive below also accepts arrayLength itself, the position
   * just past the end.
   */
  public int index(int value) throws Throwable {
    if (value>=arrayLength||value<0) {
      ThrowOrigoIndexException(value);
    }
    return value;
  }
  public int indexInclusive(int value) throws Throwable {
    if (value>arrayLength||value<0) {
      ThrowOrigoIndexException(value);
    }
    return value;
  }
  /**
   * Matching is by reference identity (==), so a distinct but equal bitmap isn't found; gives the
   * first matching position or -1.
   */
  public int indexOf( OrigoBitmap item) throws Throwable {
    for ( int i=0;i < arrayLength;i++) {
      if (item==internalArray[i]) {
        return i;
      }
    }
    return -1;
  }
  public void insert( int index,OrigoBitmap  item) throws Throwable {
    OrigoArrayOrigoBitmap array=new OrigoArrayOrigoBitmap( 1 );
    array.add( item );
    insertRange( index,array );
  }
  /**
   * Validates index, shifts every later element one slot left, then shortens the count by one.
   */
  public void removeAt( int index) throws Throwable {
    index(index);
    for ( int i=index;i<arrayLength-1;i++) {
      internalArray[i] =internalArray[i+1];
    }
    arrayLength--;
  }
  /**
   * When the backing array is full it is replaced by a larger copy before storing, which keeps
   * repeated adds cheap on average.
   */
  public void add(OrigoBitmap  value) throws Throwable {
    if (arrayLength>=internalArray.length) {
       OrigoBitmap [] newInternalArray=new OrigoBitmap[reAllocSize(internalArray.length) ];
       System.arraycopy(internalArray,0,newInternalArray,0,arrayLength);
       internalArray=newInternalArray;
    }
    internalArray[arrayLength]=value;
    arrayLength++;
  }
  /**
   * Drops the old backing array instead of reusing it, so capacity returns to the default 10.
   */
  public void clear() {
    internalArray=new OrigoBitmap[10];
    arrayLength=0;
  }
  public boolean contains( OrigoBitmap value) throws Throwable {
    for ( int i = 0; i < arrayLength; i++) {
      if (value==internalArray[i]) {
        return true;
      }
    }
    return false;
  }
  /**
   * Removes only the first reference-equal occurrence and reports whether one was found.
   */
  public boolean remove( OrigoBitmap  value) throws Throwable {
    for ( int i = 0; i < arrayLength; i++) {
      OrigoBitmap item=internalArray[i];
      if (value==item) {
        for ( int i2 = 1 + i;i2 < arrayLength;i2++) {
          internalArray[i2-1] =internalArray[i2];
        }
        arrayLength--;
        return true;
      }
    }
    return false;
  }
  /**
   * len is read once before the loop, so addRange(this) appends each original element once instead
   * of following its own growth.
   */
  public void addRange( OrigoArrayOrigoBitmap origoArray) throws Throwable {
    final int len= origoArray.arrayLength;
    for ( int i=0; i< len;i++) {
      add( origoArray.internalArray[i] );
    }
  }
  /**
   * Any RuntimeException from the bounds checks is rethrown as invalidRangeException carrying the
   * same message.
   */
  public final OrigoArrayOrigoBitmap getRange( Range range) throws Throwable {
    try { return getRange( range.first, range.size); } catch(RuntimeException e) { throw new invalidRangeException( new OrigoString(e.getMessage())); }
  }
  public OrigoArrayOrigoBitmap getRange( int index, int size) throws Throwable {
    if (size==0) {
      return new OrigoArrayOrigoBitmap();
    }
    if (size==-1) {
      // -1 means up to the end of the stored elements
      size=arrayLength-indexInclusive(index);
    }
    // Checks the last requested position; with 5 elements, getRange(3, 2) checks 4 and passes,
    // while getRange(3, 3) checks 5 and throws.
    index(index+size-1);
    // The result gets exactly size slots of capacity, so its first add reallocates.
    OrigoArrayOrigoBitmap result=new OrigoArrayOrigoBitmap(size);
    System.arraycopy(internalArray,index,result.internalArray,0,size);
    result.arrayLength=size;
    return result;
  }
  public void insertRange( int index,OrigoArrayOrigoBitmap  array) throws Throwable {
    indexInclusive(index);
    // Inserting an array into itself needs a copy first, because the shift below would overwrite
    // source slots before they are read.
    if (this==array) {
      array=new OrigoArrayOrigoBitmap(array);
    }
    final int len=array.arrayLength;
    if (arrayLength+len>internalArray.length) {
      OrigoBitmap[] newInternalArray=new OrigoBitmap[reAllocSize(arrayLength+len)];
      System.arraycopy(internalArray,0,newInternalArray,0,arrayLength);
      internalArray=newInternalArray;
    }
    arrayLength+=len;
    // Moves the tail right by len starting from the end, so nothing is overwritten; with 3
    // elements, inserting 2 at index 1 sets arrayLength to 5, moves slot 2 to 4 and slot 1 to 3,
    // and leaves slots 1 and 2 for the arraycopy.
    for ( int j=arrayLength - 1 - len; j >= index; j--) {
      internalArray[j+len] =internalArray[j];
    }
    System.arraycopy(array.internalArray,0,internalArray,index,len);
  }
  public void removeRange( Range range) throws Throwable {
    try { removeRange( range.first, range.size); } catch(ArrayIndexOutOfBoundsException e) { throw new invalidRangeException( new OrigoString(e.getMessage())); }
  }
  public void removeRange( int index, int size) throws Throwable {
    if (size==0) {
      return;
    }
    index(index);
    // A size of -1 truncates at index, keeping elements 0 to index-1.
    if (size==-1) {
      arrayLength=index;
      return;
    }
    // The span end may equal arrayLength, hence indexInclusive; with 5 elements, removeRange(3, 2)
    // checks 5 and removes the last two.
    indexInclusive(index+size);
    for ( int i=0;i+index+size<arrayLength;i++) {
      internalArray[i+index] =internalArray[i+index+size];
    }
    arrayLength-=size;
  }
  /**
   * The self-copy is taken before removeRange, so the inserted contents are this array as it was
   * before the removal; a zero-size range changes nothing.
   */
  public void replace( Range range,OrigoArrayOrigoBitmap  array) throws Throwable {
    if (range.size==0) {
      return;
    }
    if (this==array) {
      array=new OrigoArrayOrigoBitmap(array);
    }
    // Only ArrayIndexOutOfBoundsException is rewrapped here; other exceptions propagate unchanged.
    try { removeRange( range.first,range.size ); insertRange( range.first,array ); } catch(ArrayIndexOutOfBoundsException e) { throw new invalidRangeException( new OrigoString(e.getMessage())); }
  }
  public void replace( Range range,OrigoBitmap  value) throws Throwable {
    if (range.size==0) {
      return;
    }
    try { removeRange( range.first,range.size ); insertRange( range.first,OrigoArrayOrigoBitmap.itemToArray( value) ); } catch(ArrayIndexOutOfBoundsException e) { throw new invalidRangeException( new OrigoString(e.getMessage())); }
  }
  public void replace( int index, OrigoArrayOrigoBitmap array) throws Throwable {
    if (this==array) {
      array=new OrigoArrayOrigoBitmap(array);
    }
    // removeRange(index, 1) also validates that index is an existing position before anything is
    // inserted.
    removeRange( index,1 );
    insertRange( index,array );
  }
  public void replace( int index, OrigoBitmap  value) throws Throwable {
    removeRange( index,1 );
    insertRange( index,OrigoArrayOrigoBitmap.itemToArray( value) );
  }
  /**
   * Always throws; the message shows the valid half-open range [0, arrayLength) and the rejected
   * value.
   */
  public void ThrowOrigoIndexException(int value) throws Throwable {
    throw new ArrayIndexOutOfBoundsException( "index out of bounds:[0," + arrayLength + "[ asked:" + value );
  }
  /**
   * Returns a new array of exactly arrayLength references without the spare capacity.
   */
  public OrigoBitmap[] toArray() {
    OrigoBitmap[] array2=new OrigoBitmap[arrayLength];
    System.arraycopy(internalArray,0,array2,0,arrayLength);
    return array2;
  }
}
