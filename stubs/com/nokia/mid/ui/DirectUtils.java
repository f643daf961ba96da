/*
 * Stand-in for the Nokia UI API (com.nokia.mid.ui), which no registry serves:
 * only the members that CoinToss calls, drawn through MIDP's Graphics on
 * MicroEmulator, whose Graphics know the image that they draw on.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.microemu.device.DisplayGraphics;

public class DirectUtils {

	private static final int ROTATE_270 = 270;

	/** A mutable image filled with the given colour. */
	public static Image createImage(int width, int height, int argb)
	{
		Image img = Image.createImage(width, height);
		Graphics g = img.getGraphics();
		g.setColor(argb);
		g.fillRect(0, 0, width, height);
		return img;
	}

	public static DirectGraphics getDirectGraphics(final Graphics g)
	{
		return new DirectGraphics() {
			public void setARGBColor(int argb)
			{
				g.setColor(argb);
			}

			public void drawImage(Image img, int x, int y, int anchor, int manipulation)
			{
				if (manipulation == ROTATE_270) {
					g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_ROT90, x, y, anchor);
				} else {
					g.drawImage(img, x, y, anchor);
				}
			}

			public void drawPixels(int[] pixels, boolean transparency, int offset, int scanlength,
					int x, int y, int width, int height, int manipulation, int format)
			{
				if (manipulation != ROTATE_270) {
					g.drawRGB(pixels, offset, scanlength, x, y, width, height, transparency);
					return;
				}
				// A quarter turn clockwise: the source's row r becomes the column height-1-r.
				int[] turned = new int[width * height];
				for (int row = 0; row < height; row++) {
					for (int col = 0; col < width; col++) {
						turned[col * height + (height - 1 - row)] = pixels[offset + row * scanlength + col];
					}
				}
				g.drawRGB(turned, 0, height, x, y, height, width, transparency);
			}

			public void getPixels(int[] pixels, int offset, int scanlength, int x, int y,
					int width, int height, int format)
			{
				((DisplayGraphics) g).getImage().getRGB(pixels, offset, scanlength, x, y, width, height);
			}
		};
	}
}
