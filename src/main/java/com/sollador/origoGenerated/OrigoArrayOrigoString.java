/*
 * Holds OrigoString references in a resizable backing array, where arrayLength counts the leading
 * slots in use and any later slots are reserve capacity. Appends and insertions grow storage
 * through add and insertRange using reAllocSize, and removals close gaps by shifting elements
 * toward the front. Positions are validated by index, which needs an existing slot, and
 * indexInclusive, which also allows the end position; a failed check raises
 * ArrayIndexOutOfBoundsException from ThrowOrigoIndexException. Several Range overloads turn that
 * into invalidRangeException, and element searches use reference identity rather than equals.
 */
package com.sollador.origoGenerated;

import com.sollador.origoNative.OrigoString;
import com.sollador.origoNative.Range;

public class OrigoArrayOrigoString {
  /**
   * New capacity is length + length/2 + 10; for example 10 becomes 25 and 40 becomes 70.
   */
  private static final int reAllocSize( int length)       { return length + (length>>1)+10; }
  private static final int initialAllocSize( int length)  { return length + 10; }
  /**
   * Slots from arrayLength up to internalArray.length are unused; since both fields are public,
   * any direct write must keep arrayLength inside the backing array's length.
   */
  public OrigoString []internalArray;
  public int arrayLength=0;
  static public final OrigoArrayOrigoString itemToArray( OrigoString  item) {
    return new OrigoArrayOrigoString(new OrigoString[]{item});
  }
  public OrigoArrayOrigoString() {
    internalArray=new OrigoString[10];
  }
  /**
   * Only reserves capacity; the list still starts empty, and a negative size throws
   * NegativeArraySizeException.
   */
  public OrigoArrayOrigoString( int size) {
    internalArray=new OrigoString[size];
  }
  /**
   * The references are copied into a fresh backing array with 10 extra slots, so the caller's
   * array and this list don't share storage.
   */
  public OrigoArrayOrigoString( OrigoString [] array) {
    internalArray=new OrigoString[initialAllocSize(array.length)];
    System.arraycopy(array, 0,internalArray,0,array.length);
    arrayLength=array.length;
  }
  public OrigoArrayOrigoString( OrigoArrayOrigoString origoArray) throws Throwable {
    internalArray=new OrigoString[initialAllocSize(origoArray.arrayLength)];
    addRange(origoArray);
  }
  /**
   * All concat overloads return a new list: the first operand is copied or wrapped via
   * itemToArray, then the second is appended with addRange.
   */
  static public final OrigoArrayOrigoString concat( OrigoArrayOrigoString  a,OrigoArrayOrigoString  b) throws Throwable {
    OrigoArrayOrigoString result=new OrigoArrayOrigoString(a);
    result.addRange(b);
    return result;
  }
  static public final OrigoArrayOrigoString concat( OrigoString  item,OrigoArrayOrigoString  b) throws Throwable {
    OrigoArrayOrigoString result=OrigoArrayOrigoString.itemToArray(item);
    result.addRange(b);
    return result;
  }
  static public final OrigoArrayOrigoString concat( OrigoArrayOrigoString  a,OrigoString  item) throws Throwable {
    OrigoArrayOrigoString result=new OrigoArrayOrigoString(a);
    result.addRange(OrigoArrayOrigoString.itemToArray(item));
    return result;
  }
  static public final OrigoArrayOrigoString concat( OrigoString  item1,OrigoString  item2) throws Throwable {
    OrigoArrayOrigoString result=OrigoArrayOrigoString.itemToArray(item1);
    result.addRange(OrigoArrayOrigoString.itemToArray(item2));
    return result;
  }
  /**
   * Repeats self count times into a new list whose capacity is reserved in advance; count 0 yields
   * an empty list, and a negative count throws before anything is allocated.
   */
  static public OrigoArrayOrigoString multiply( OrigoArrayOrigoString  self,int count) throws IllegalAccessException, Throwable {
    if (count<0) {
      throw new IllegalArgumentException("Array * count is negative");
    }
    OrigoArrayOrigoString result=new OrigoArrayOrigoString(initialAllocSize( self.arrayLength*count) );
    for ( int i=0;i<count;i++) {
      result.addRange( self );
    }
    return result;
  }
  /**
   * Passes the value through when it names a current element (0 to arrayLength-1), letting callers
   * validate and use it inline.
   */
  public int index(int value) throws Throwable {
    if (value>=arrayLength||value<0) {
      ThrowOrigoIndexException(value);
    }
    return value;
  }
  /**
   * Like index but also accepts arrayLength, the valid position for appending or for the end of a
   * span.
   */
  public int indexInclusive(int value) throws Throwable {
    if (value>arrayLength||value<0) {
      ThrowOrigoIndexException(value);
    }
    return value;
  }
  /**
   * Compares with ==, so only the exact same OrigoString object matches; gives the first match's
   * position or -1.
   */
  public int indexOf( OrigoString item) throws Throwable {
    for ( int i=0;i < arrayLength;i++) {
      if (item==internalArray[i]) {
        return i;
      }
    }
    return -1;
  }
  public void insert( int index,OrigoString  item) throws Throwable {
    OrigoArrayOrigoString array=new OrigoArrayOrigoString( 1 );
    array.add( item );
    insertRange( index,array );
  }
  /**
   * Fails before any change if index isn't a current element; otherwise closes the gap by shifting
   * the tail left one slot.
   */
  public void removeAt( int index) throws Throwable {
    index(index);
    for ( int i=index;i<arrayLength-1;i++) {
      internalArray[i] =internalArray[i+1];
    }
    arrayLength--;
  }
  /**
   * Reallocates to reAllocSize of the current capacity only when every slot is in use, then stores
   * at position arrayLength.
   */
  public void add(OrigoString  value) throws Throwable {
    if (arrayLength>=internalArray.length) {
       OrigoString [] newInternalArray=new OrigoString[reAllocSize(internalArray.length) ];
       System.arraycopy(internalArray,0,newInternalArray,0,arrayLength);
       internalArray=newInternalArray;
    }
    internalArray[arrayLength]=value;
    arrayLength++;
  }
  /**
   * Swaps in a new 10-slot backing array, so capacity gained earlier is released.
   */
  public void clear() {
    internalArray=new OrigoString[10];
    arrayLength=0;
  }
  public boolean contains( OrigoString value) throws Throwable {
    for ( int i = 0; i < arrayLength; i++) {
      if (value==internalArray[i]) {
        return true;
      }
    }
    return false;
  }
  /**
   * Only the first identical reference is removed; a false result means the list is unchanged.
   */
  public boolean remove( OrigoString  value) throws Throwable {
    for ( int i = 0; i < arrayLength; i++) {
      OrigoString item=internalArray[i];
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
   * Captures the source count before appending, which makes addRange(this) double the list exactly
   * once.
   */
  public void addRange( OrigoArrayOrigoString origoArray) throws Throwable {
    final int len= origoArray.arrayLength;
    for ( int i=0; i< len;i++) {
      add( origoArray.internalArray[i] );
    }
  }
  /**
   * Turns any RuntimeException raised for the range into invalidRangeException, keeping the
   * message text.
   */
  public final OrigoArrayOrigoString getRange( Range range) throws Throwable {
    try { return getRange( range.first, range.size); } catch(RuntimeException e) { throw new invalidRangeException( new OrigoString(e.getMessage())); }
  }
  public OrigoArrayOrigoString getRange( int index, int size) throws Throwable {
    if (size==0) {
      return new OrigoArrayOrigoString();
    }
    if (size==-1) {
      // -1 means up to the end of the stored elements
      size=arrayLength-indexInclusive(index);
    }
    // Validates the position of the last element taken; with 4 elements, getRange(1, 3) checks 3
    // and succeeds, while getRange(2, 3) checks 4 and throws.
    index(index+size-1);
    // Capacity of the result equals size, so appending to it triggers a reallocation.
    OrigoArrayOrigoString result=new OrigoArrayOrigoString(size);
    System.arraycopy(internalArray,index,result.internalArray,0,size);
    result.arrayLength=size;
    return result;
  }
  public void insertRange( int index,OrigoArrayOrigoString  array) throws Throwable {
    indexInclusive(index);
    // When the source is this list, the source is copied first, since the right shift would
    // clobber source elements before they are read.
    if (this==array) {
      array=new OrigoArrayOrigoString(array);
    }
    final int len=array.arrayLength;
    if (arrayLength+len>internalArray.length) {
      OrigoString[] newInternalArray=new OrigoString[reAllocSize(arrayLength+len)];
      System.arraycopy(internalArray,0,newInternalArray,0,arrayLength);
      internalArray=newInternalArray;
    }
    arrayLength+=len;
    // Walks from the last old element down to index, moving each len slots right; with 4 elements,
    // inserting 1 at index 0 moves slots 3, 2, 1, 0 to 4, 3, 2, 1.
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
    // Size -1 keeps only the elements before index; index must still name an existing element.
    if (size==-1) {
      arrayLength=index;
      return;
    }
    // index+size is an end position and may equal arrayLength; with 4 elements, removeRange(1, 3)
    // checks 4 and leaves only element 0.
    indexInclusive(index+size);
    for ( int i=0;i+index+size<arrayLength;i++) {
      internalArray[i+index] =internalArray[i+index+size];
    }
    arrayLength-=size;
  }
  /**
   * The copy of this list is made before the removal, so the inserted elements are the list's
   * contents from before the call; a size-0 range is a no-op.
   */
  public void replace( Range range,OrigoArrayOrigoString  array) throws Throwable {
    if (range.size==0) {
      return;
    }
    if (this==array) {
      array=new OrigoArrayOrigoString(array);
    }
    // Only ArrayIndexOutOfBoundsException becomes invalidRangeException; other failures pass
    // through unchanged.
    try { removeRange( range.first,range.size ); insertRange( range.first,array ); } catch(ArrayIndexOutOfBoundsException e) { throw new invalidRangeException( new OrigoString(e.getMessage())); }
  }
  public void replace( Range range,OrigoString  value) throws Throwable {
    if (range.size==0) {
      return;
    }
    try { removeRange( range.first,range.size ); insertRange( range.first,OrigoArrayOrigoString.itemToArray( value) ); } catch(ArrayIndexOutOfBoundsException e) { throw new invalidRangeException( new OrigoString(e.getMessage())); }
  }
  public void replace( int index, OrigoArrayOrigoString array) throws Throwable {
    if (this==array) {
      array=new OrigoArrayOrigoString(array);
    }
    // Removing one element first also checks that index exists, so the array is spliced in where
    // that element was.
    removeRange( index,1 );
    insertRange( index,array );
  }
  public void replace( int index, OrigoString  value) throws Throwable {
    removeRange( index,1 );
    insertRange( index,OrigoArrayOrigoString.itemToArray( value) );
  }
  /**
   * Never returns normally; the message gives the half-open valid range and the rejected value.
   */
  public void ThrowOrigoIndexException(int value) throws Throwable {
    throw new ArrayIndexOutOfBoundsException( "index out of bounds:[0," + arrayLength + "[ asked:" + value );
  }
  /**
   * Copies exactly arrayLength references into a new array, leaving out the reserve slots.
   */
  public OrigoString[] toArray() {
    OrigoString[] array2=new OrigoString[arrayLength];
    System.arraycopy(internalArray,0,array2,0,arrayLength);
    return array2;
  }
}
