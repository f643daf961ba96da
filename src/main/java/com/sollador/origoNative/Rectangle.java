/*
 * Axis-aligned rectangle stored as a top-left Point plus a Size, with right and bottom derived as
 * x + width and y + height.
 */
package com.sollador.origoNative;

public final class Rectangle {

	private Size size;
	private Point point;

    public Rectangle()
    {
		size = new Size(0,0);
		point = new Point(0,0);
	}

	public Rectangle(int pointX, int pointY, int width, int height)
    {
		point = new Point(pointX, pointY);
		size = new Size(width, height);
	}

	/**
	 * Stores the given objects without copying, so later changes to p or s show in this rectangle.
	 */
	public Rectangle(Point p, Size s)
    {
		size = s;
		point = p;
	}

	public Rectangle(Rectangle r)
    {
		// Unlike the Point and Size constructor, this one copies both parts, so the copy changes
		// independently.
		size = new Size(r.size);
		point = new Point(r.getX(), r.getY());
	}

	public final Rectangle copy() { return new Rectangle(this); }

	/**
	 * Returns the stored objects themselves; mutating them changes this rectangle.
	 */
	public final Point getPosition() { return point; }
	public final Size getSize() { return size; }
	 
	public final int getX() { return point.getX(); }
	public final int getY() { return point.getY(); }
	public final int getWidth() { return size.width; }
	public final int getHeight() { return size.height; }

	public final void setPositionTo(Point p) { point = p; }
	public final void setSizeTo(Size s) { size = s; }
    public final void setXTo(int v) { point.setX(v); }
    public final void setYTo(int v) { point.setY(v); }
	public final void setWidthTo(int v) { size.setWidth(v); }
	public final void setHeightTo(int v) { size.setHeight(v); }
	/**
	 * Keeps the left edge fixed and derives width from it, e.g. x 10 and right 30 give width 20;
	 * setBottomTo works the same way with y.
	 */
	public final void setRightTo(int v){ size.setWidth(v - point.getX()); }
	public final void setBottomTo(int v){ size.setHeight(v - point.getY()); }

	@Override public final boolean equals(Object a)
	{
		if(a==null) return false;
		if(!(a instanceof Rectangle)) return false;
		return point.equals(((Rectangle)a).point) && size.equals(((Rectangle)a).size);
	}

	@Override public final int hashCode()
	{
		return size.hashCode() + point.hashCode()*51;
	}

	public final int top()
	{
		return point.y;
	}
	
	public final int left()
	{
		return point.x;
	}
	
	public final int right()
	{
		return point.x + size.width;
	}
	
	public final int bottom()
	{
		return point.y + size.height;
	}
}
