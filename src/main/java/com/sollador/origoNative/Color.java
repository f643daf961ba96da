package com.sollador.origoNative;

/**
 * Class to represent a color.<p>
 * Provides static functions for getting colours just as in java.awt.Color.
 * There is also methods to get e.g. the red, green and blue parameters,
 * and functions to create a color - e.g. red color:
 * <code><pre>
 * Color c = new Color(255,0,0);
 * </pre></code>
 *
 *
 */
public class Color
{
    /** Hold the ARGB color value **/
    public int argb;

    /**
     * Create white colour
     */
    public Color()
    {
        argb = (255 << 24) | (255 << 16) | (255 << 8) | 255;
    }

    /**
     * Create colour from an int argb.
     * @param i argb colour value
     */
    public Color(int i) throws Exception
    {
        argb = i;
    }

    /**
     * Clone the colour
     * @param c colour object
     */
    public Color(Color c)
    {
        this.argb = c.argb;
    }

    /**
     * Create the colour specified by the red, green, blue colours specified.
     * The values specified can vary from 0 to 255.
     * @param red red component of the colour
     * @param green green component of the colour
     * @param blue blue component of the colour
     * @throws java.lang.Exception
     */
    public Color(int red, int green, int blue)throws Exception
    {
        this(red,green,blue,255);
    }

    /**
     * Create the colour specified by the red, green, blue and alpha components
     * specified. The values specified can vary from 0 to 255.
     * @param red red component of the colour
     * @param green green component of the colour
     * @param blue blue component of the colour
     * @param alpha alpha component of the colour (255 is fully opaque)
     * @throws java.lang.Exception
     */
    public Color(int red, int green, int blue, int alpha)
                                                          throws Exception
    {
        if( red > 255 || red < 0 ||
                  green > 255 || green < 0||  blue > 255 || blue < 0 ||
                  alpha > 255 || alpha < 0)
        {
            throw new IllegalArgumentException();
        }
        this.argb = (alpha << 24) | (red << 16)|(green << 8)| blue;
    }

    /**
     * Cone the colour.
     * @return new cloned colour
     * @throws java.lang.Exception
     */
    public Color copy()throws Exception
    {
        return new Color(this);
    }

    /**
     * Test whether the colurs of two objects are the equal
     * @param o colour that we're testing against
     * @return true - objects are equal, false objects are not equal.
     */
    public boolean equals(Object o)
    {
        if( o instanceof Color)
        {
            Color c = (Color)o;
        return this.argb == c.argb;
        }
        return false;
    }

    /**
     * Get the red component of the colour
     * @return parameter is the range 0-255.
     */
    public int getRed()
    {
        return (argb >> 16) & 0xff;
    }

    /**
     * Get the green component of the colour
     * @return parameter is the range 0-255.
     */
    public int getGreen()
    {
        return (argb >> 8) & 0xff;
    }

    /**
     * Get the blue component of the colour
     * @return parameter is the range 0-255.
     */
    public int getBlue()
    {
        return (argb & 0xff);
    }

    /**
     * Get the alpha component of the colour
     * @return parameter is the range 0-255. 255 is fully opaque.
     */
    public int getAlpha()
    {
        return (argb >> 24) & 0xff;
    }

    /**
     * Set the red value of the colour.
     * @param red The red value that we want to set to. Should be in the range 0-255.
     */
    public final void setRed(final int red)
    {
        if(red >= 0 && red <= 255)
        {
            argb = (argb & 0xff00ffff)|((red)<<16);
        }
        else
        {
            throw new IllegalArgumentException();
        }

    }

    /**
     * Set the green value of the colour.
     * @param green The green value that we want to set to. Should be in the range 0-255.
     */
    public final void setGreen(final int green)
    {
        if(green >= 0 && green <= 255)
        {
            argb = argb & 0xffff00ff |(green<<8);
        }
        else
        {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Set the blue value of the colour.
     * @param blue The blue value that we want to set to. Should be in the range 0-255.
     */
    public final void setBlue(final int blue)
    {
        if(blue >= 0 && blue <= 255)
        {
            argb = argb & 0xffffff00 | blue;
        }
        else
        {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Set the alpha value of the colour.
     * @param alpha The alpha value that we want to set to. Should be in the
     *              range 0-255. 255 is fully opaque
     */
    public final void setAlpha(final int alpha)
    {
        if(alpha >= 0 && alpha <= 255)
        {
            argb = argb & 0x00ffffff |(alpha << 24);
        }
        else
        {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Create a hashcode for the colour
     * @return hash for this colour
     */
    public int hashCode()
    {
        return argb;
    }

    /**
     * Get the argb values
     * @return the argb values
     */
    public final int getARGB()
    {
        return argb;
    }

    /**
     * Get the rgb components.
     * @return rgb components with the alpha bits cleared.
     */
   public final int getRGB()
    {
        return argb & 0x00ffffff;
    }

   /**
    * Return Color object with red colour.
    * @return
    * @throws java.lang.Exception
    */
    public static final Color Red()throws Exception
    {
        return new Color(255,0,0);
    }

    /**
     * Return Color object with green colour.
     * @return
     * @throws java.lang.Exception
     */
    public static final Color Green()throws Exception
    {
        return new Color(0,255,0);
    }

    /**
     * Return Color object with blue colour.
     * @return
     * @throws java.lang.Exception
     */
    public static final Color Blue()throws Exception
    {
        return new Color(0,0,255);
    }

    /**
     * Return Color object with black colour.
     * @return
     * @throws java.lang.Exception
     */
    public static final Color Black()throws Exception
    {
        return new Color(0,0,0);
    }

    /**
     * Return Color object with white colour.
     * @return
     * @throws java.lang.Exception
     */
    public static final Color White()throws Exception
    {
        return new Color(255,255,255);
    }

    /**
     * Return Color object with cyan colour.
     * @return
     * @throws java.lang.Exception
     */
    public static final Color Cyan()throws Exception
    {
        return new Color(0,255,255);
    }

    /**
     * Return Color object with magenta colour.
     * @return
     * @throws java.lang.Exception
     */
    public static final Color Magenta()throws Exception
    {
        return new Color(255,0,255);
    }

    /**
     * Return Color object with yellow colour.
     * @return
     * @throws java.lang.Exception
     */
    public static final Color Yellow()throws Exception
    {
        return new Color(255,255,0);
    }

    /**
     * Return Color object with Grey colour.
     * @return
     * @throws java.lang.Exception
     */
    public static final Color Grey()throws Exception
    {
      return new Color(128,128,128);
    }

    /**
     * Return Color object with Brown colour.
     * @return
     * @throws java.lang.Exception
     */
    public static final Color Brown()throws Exception
    {
      return new Color(150,75,0);
    }

    /**
     * Return Color object with Orange colour.
     * @return
     * @throws java.lang.Exception
     */
    public static final Color Orange()throws Exception
    {
      return new Color(255,127,0);
    }

  /**
   * Sew the colours into a string for debugging.
   * @return string consisting of the colour settings
   */
  public String toString()
  {
    return "red:" + getRed()+" green:" + getGreen()+" blue:" + getBlue()+" alpha:" + getAlpha() ;
  }

}
