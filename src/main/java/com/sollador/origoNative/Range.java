/*
 * Describes an integer span by its start index and element count. The factories validate their
 * arguments, while the public constructors do not. A negative size marks an open span, which
 * getSizeMax clamps to a limit the caller gives.
 */
package com.sollador.origoNative;

import com.sollador.constructorVariant.C1;

public class Range {

	public int first;
	public int size;

	/**
	 * Accepts first equal to last plus one so that an empty range can be built, e.g. first=5,
	 * last=4 gives size 0.
	 */
	public static Range RangeFirstTo(int first, int last)
	{
		if (first < 0 || last < 0 || first > (last + 1)) throw new IllegalArgumentException("range : first=" + first + "last:" + last);
		return(new Range(first, last - first + 1));
	}

	/**
	 * This overload rejects first greater than last, so its result always has size at least 1.
	 */
	public static Range RangeFirstTo(C1 type, int first, int last)
	{
		if (first < 0 || last < 0 || first > last) throw new IllegalArgumentException("range : first=" + first + "last:" + last);
		return(new Range(first, last - first + 1));
	}

	public static Range RangeFirstSize(int first, int size)
	{
		return(new Range(first, size));
	}

	private Range(int first, int size)
	{
		if (first < 0 || size < 0) throw new IllegalArgumentException("range : first=" + first + " size=" + size + "is not valid");
		this.first = first;
		this.size = size;
	}

	/**
	 * Size -1 leaves the range open-ended, and getSizeMax then yields the whole limit it is given.
	 */
	public Range(int first)
	{ 
		this.first = first;
		this.size = -1;
	}

	public Range(Range r)
	{
		this.first = r.first;
		this.size = r.size;
	}

	public Range()
	{
		first = 0;
		size = 0;
	}

	public Range copy()
	{
		return new Range(this);
	}

	public int getSizeMax(int maxSize) { 
		if (size < 0) return maxSize; 
		return (maxSize < size) ? maxSize : size;
	}

	public void SetSize(int size) 
	{ 
		this.size = size; 
	}
	public void SetFirst(int first) 
	{ 
		this.first = first; 
	}

	public int getFirst()
	{
		return(this.first);
	}
	public void setFirst(int first)
	{
		this.first = first;
	}

	public int getSize()
	{
		return(this.size);
	}
	public void setSize(int size)
	{
		this.size = size;
	}

	/**
	 * For first=3 and size=4 this is 6, and an empty range yields first-1.
	 */
	public int getLast()
	{
		return this.first + this.size - 1;
	}

	public boolean equals(Object e)
	{
		if (e == null) return false;
		if (e instanceof Range)
		{
			Range d = (Range) e;
			return d.first == this.first && d.size == this.size; 
		}
		return false;
	}

	public int hashCode()
	{
		int hash = 7;
		hash = 59 * hash + this.first;
		hash = 59 * hash + this.size;
		return hash;
	}
}
