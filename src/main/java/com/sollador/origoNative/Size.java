/*
 * Mutable, non-negative width and height pair with value equality, so instances can serve as hash
 * keys.
 */
package com.sollador.origoNative;

public final class Size {
	public int width;
	public int height;
	public Size()
	{
		width = 0;
		height = 0; 
	}
	
	public Size(int w,int h)
	{ 
		// The constructor and setters reject negative values; the no-argument constructor gives 0
		// by 0.
		if (w < 0 || h < 0)
			throw new IllegalArgumentException("Negative parameter");
		width = w;
		height = h; 
	}
	
 
	public Size(Size b)
	{
		width = b.width;
		height = b.height;		
	}
	
	
	public Size Copy( )
	{
		 return new Size(this);
	}
	
	
	public final int getWidth()
	{
		return width;
	}
	public final int getHeight()
	{
		return height;
	}
	
	
	public final void setWidth(int w)
	{
		if (w < 0)
			throw new IllegalArgumentException("Size.SetWidth(" + w + ")");
		width = w;
	}
	 
	public final void setHeight(int h)
	{
        if (h < 0)
        {
            throw new IllegalArgumentException("Size.SetHeight(" + h + ")");
        }
        height = h;
	}
  

    public final boolean equals(Object obj)
    {
        if(obj instanceof Size)
        {
            return ((Size)obj).height == height && ((Size)obj).width == width;
        } else
        {
            return false;
        }
    }

    public final int hashCode()
    {
        // Height shifted left 8 bits, OR'd with width; for example, Size(3, 2) hashes to 2<<8|3 =
        // 515, and equal sizes always get equal hashes.
        return height << 8 | width;
    }
}
