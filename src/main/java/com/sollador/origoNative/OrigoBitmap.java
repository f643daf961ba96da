package com.sollador.origoNative;

import com.nokia.mid.ui.DirectUtils;
import com.sollador.origoGenerated.OrigoArrayByte;
import com.sollador.origoGenerated.iOException;
import com.sollador.origoGenerated.invalidArgumentException;
import com.sollador.origoGenerated.invalidRangeException;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Loads and holds an image that can also be used as an offscreen drawing
 * surface. Images can be loaded from files, resources, other bitmaps and byte
 * arrays, and can be scaled with nearest neighbour or bilinear filtering.
 * Pixel access works on a copy of the ARGB data which is written back to the
 * image before it is drawn or drawn on.
 */
public class OrigoBitmap extends OrigoScreenCanvas {

    /** Image handle */
    public Image img = null;

    /* Non-null while the pixels are held as ARGB data, e.g. after setPixel. */
    /** Bitmap (ARGB) data */
    public int imageData[] = null;

    /* Non-null when transparency has been applied to the image. */
    /** Bitmap (ARGB) data with translucency */
    public int imageDataAlpha[] = null;

    /**
     * Translucency imageDataAlpha was built for. -1 matches no translucency in 0..255, so it marks
     * the cache stale.
     */
    int imageAlpha = -1;

    /**
     * Copies the pixels of the image into imageData, unless they are already
     * there or there is no image.
     * 
     * @return True if the pixels were copied, false if not.
     */
    public boolean dumpImageData() {
        // Any dump, even one that copies nothing, marks the alpha cache stale.
        imageAlpha = -1;
        if (imageData == null && img != null) {
            // Row-major with the width as scan length: pixel (x, y) is at y * width + x.
            imageData = new int[img.getHeight() * img.getWidth()];
            img.getRGB(imageData, 0, img.getWidth(), 0, 0, img.getWidth(), img
                    .getHeight());
            return true;
        }
        return false;
    }

    /**
     * Undo what dumpImageData does: rebuilds the image from imageData.
     * 
     * @return True if something happened, false if not.
     */
    public boolean unDumpImageData() {
        imageAlpha = -1;
        if (imageData != null) {
            // createRGBImage returns an immutable image, so getGr copies it into a mutable one
            // before drawing.
            img = Image.createRGBImage(imageData, img.getWidth(), img
                    .getHeight(), true);
            imageData = null;
            // The cached Graphics belongs to the replaced image.
            grCont.g = null;
            grCont.dr = null;
            return true;
        }
        return false;
    }

    /**
     * Creates an OrigoBitmap from scratch.
     * 
     * @param size
     *            Size of the bitmap. If width or height is 0 no image is created.
     * @param color
     *            Defines the initial color of the surface.
     */
    public OrigoBitmap(Size size, Color color) {
        // img stays null, and getWidth and getHeight report 0.
        if (size.getHeight() == 0 || size.getWidth() == 0) {
            return;
        }
        img = DirectUtils
                .createImage(size.width, size.height, color.getARGB());
    }

    /**
     * Copies another OrigoBitmap
     * 
     * @param bitmap
     */
    public OrigoBitmap(OrigoBitmap bitmap) {
        // Flushes the source's pending edits, replacing the source's img. Image.createImage(Image)
        // gives an immutable copy.
        bitmap.unDumpImageData();
        if (bitmap.img != null) {
            img = Image.createImage(bitmap.img);
        }
    }

    /**
     * Only uses a portion of the bitmap given. Does NOT scale the bitmap.
     * 
     * @param bitmap
     * @param rect
     * @throws invalidArgumentException
     *             If the rectangle is outside the bitmap.
     * @throws Throwable
     */
    public OrigoBitmap(final OrigoBitmap bitmap, final Rectangle rect)
            throws invalidArgumentException, Throwable {
        // Bounds are checked before emptiness, so an out-of-range empty rectangle still throws.
        if (rect.bottom() > bitmap.getHeight()) {
            throw new invalidArgumentException(new OrigoString(
                    "OrigoBitmap:Rectange bottom:" + rect.bottom()
                            + " out of bitmap" + bitmap.getHeight()));

        } else if (rect.right() > bitmap.getWidth()) {
            throw new invalidArgumentException(new OrigoString(
                    "OrigoBitmap:Rectange right size" + rect.right()
                            + " out of bitmap" + bitmap.getWidth()));

        } else if (rect.getX() < 0) {
            throw new invalidArgumentException(new OrigoString(
                    "OrigoBitmap:Rectange x <0 " + rect.getX()));

        } else if (rect.getY() < 0) {
            throw new invalidArgumentException(new OrigoString(
                    "OrigoBitmap:Rectange y <0 " + rect.getY()));

        }
        // An empty source or rectangle leaves img null, a 0 by 0 bitmap.
        if (bitmap.getHeight() == 0 || bitmap.getWidth() == 0
                || rect.getWidth() == 0 || rect.getHeight() == 0) {
            return;
        }
        // The source's pending edits are written back so the cut-out includes them.
        bitmap.unDumpImageData();
        img = Image.createImage(bitmap.img, rect.getX(), rect.getY(), rect
                .getWidth(), rect.getHeight(), Sprite.TRANS_NONE);
    }

    /**
     * Loads OrigoBitmap from a resource
     * 
     * @param filename
     *            Resource name
     * @throws IOException
     */
    public OrigoBitmap(final OrigoString filename) throws IOException {
        img = Image.createImage(filename.toString());
    }

    /**
     * Loads a bitmap from encoded image data.
     * 
     * @param data
     * @throws invalidArgumentException
     *             If the array is empty.
     * @throws Throwable
     */
    public OrigoBitmap(final OrigoArrayByte data)
            throws Throwable {
        byte[] tmpData = data.toArray();
        if (tmpData.length == 0) {
            throw new invalidArgumentException(new OrigoString(
                    "Array is empty"));
        } else {
            img = Image.createImage(tmpData, 0, tmpData.length);
        }
    }

    /**
     * Loads a bitmap from a part of an array of encoded image data.
     * 
     * @param data
     * @param r
     *            Part of the array to use.
     * @throws invalidArgumentException
     *             If the range is empty.
     * @throws invalidRangeException
     *             If the range is outside the array.
     * @throws Throwable
     */
    public OrigoBitmap(final OrigoArrayByte data, final Range r)
            throws Throwable {
        // Bounds come before the empty test, so an empty range past the end throws
        // invalidRangeException.
        if (r.getFirst() < 0 || r.getSize() < -1
                || r.getFirst() + r.getSize() > data.arrayLength) {
            throw new invalidRangeException();
        }
        if (r.getSize() == 0) {
            throw new invalidArgumentException(new OrigoString(
                    "Array is empty"));
        }
        byte tempData[] = data.getRange(r.first, r.size).toArray();
        img = Image.createImage(tempData, 0, tempData.length);
    }

    /**
     * @param p
     *            File to load
     * @throws iOException
     *             If the file could not be opened.
     * @throws invalidArgumentException
     *             If the file is not a supported bitmap.
     */
    public OrigoBitmap(final Path p) throws iOException, Throwable {
        InputStream in = p.getFileSystem().openInputStream(
                p.getFilePath());
        // A missing file throws iOException, and a decoding failure becomes
        // invalidArgumentException.
        if (in == null) {
            throw new iOException(new OrigoString("Bitmap not found:'"
                    + p.toString() + "'"));
        } else {
            try {
                img = Image.createImage(in);

            } catch (IOException e) {
                throw new invalidArgumentException(new OrigoString(
                        "File is not a supported bitmap:" + p.toString()));

            } finally {
                // A failing close is ignored so it doesn't replace the result or the exception
                // being thrown.
                try {
                    in.close();

                } catch (Throwable e) {
                }
            }
        }
    }

    protected OrigoBitmap() {
    }

    /**
     * Wrapper to unDumpImageData(), and then checks if it need to do
     * image = new Image(), then returns the gr object reference.
     * 
     * @return
     */
    protected GrContainer getGr() {
        // Writes pending edits back first, which also replaces img and clears the cached Graphics.
        unDumpImageData();
        // grCont is reused until cleared, and code that replaces img clears it.
        if (grCont.g == null) {
            if (img.isMutable()) {
                grCont.g = img.getGraphics();
                grCont.dr = DirectUtils.getDirectGraphics(grCont.g);

            } else {
                /* Immutable images can't be drawn on, so draw on a mutable copy */
                Image newImg = DirectUtils.createImage(img.getWidth(), img
                        .getHeight(), 0);
                if (!newImg.isMutable()) {
                    Log.print("AAAARGH !!");
                }
                grCont.g = newImg.getGraphics();
                grCont.dr = DirectUtils.getDirectGraphics(grCont.g);
                grCont.g.drawImage(img, 0, 0, Graphics.LEFT | Graphics.TOP);
                img = newImg;
            }
        }
        return grCont;
    }

    /**
     * Returns the color of the specified pixel.
     * 
     * @param point
     *            Coordinate of pixel.
     * @return Color of pixel.
     * @throws Throwable
     */
    public Color getPixel(final Point point) throws Throwable {
        checkCordinateInsideImage(point);
        // Pending setPixel edits live only in imageData.
        if (imageData != null) {
            return new Color(imageData[point.y * img.getWidth() + point.x]);
        }
        // Reads just one pixel instead of copying the image.
        int tmpData[] = new int[1];
        img.getRGB(tmpData, 0, 1, point.x, point.y, 1, 1);
        return new Color(tmpData[0]);
    }

    /**
     * Sets the color of the specified pixel.
     * 
     * @param p
     *            Coordinate of pixel.
     * @param color
     *            New color.
     * @throws Throwable
     *             If point is out of bounds.
     * 
     */
    public void setPixel(final Point p, final Color color) throws Throwable {
        checkCordinateInsideImage(p);
        // The first call copies the whole image, and later calls only write the array.
        dumpImageData();
        // For example, width 10 and point (3, 2) give index 23. img is stale until unDumpImageData
        // runs via getGr, scaling or copying.
        imageData[p.y * img.getWidth() + p.x] = color.getARGB();
    }

    /**
     * Scales the bitmap to the given size using bilinear filtering.
     * <p>
     * Note that when setting width or height to 0, it will make the bitmap
     * empty (width = height = 0).
     * 
     * @param size
     *            Size of the bitmap.
     *            If either is negative an invalidArgumentException is thrown.
     * @throws Throwable
     *             Unspecified error.
     */
    public void scaleBiLinear(final Size size)
            throws invalidArgumentException, Throwable {
        // The same size returns at once, and pending setPixel edits stay in imageData.
        if (size.getWidth() == getWidth() && size.getHeight() == getHeight()) {
            return;
        }
        /* Catch zero w&h and negative indices */
        if (checkPositiveSize(size)) {
            img = null;
            grCont.g = null;
            grCont.dr = null;
            imageData = null;
            return;
        }
        // An empty bitmap has nothing to sample, so a transparent image of the new size replaces
        // it.
        if (checkPositiveSize(this.getWidth(), this.getHeight())) {
            img = DirectUtils
                    .createImage(size.getWidth(), size.getHeight(), 0);
            grCont.g = null;
            grCont.dr = null;
            imageData = null;
            return;
        }
        // Pending edits are written back before sampling.
        unDumpImageData();
        Image newImg = DirectUtils.createImage(size.width, size.height, 0);
        // Mode 10 is 5 or above, selecting bilinear filtering.
        scaleBitmap(img, newImg, 10);
        img = newImg;
        grCont.g = null;
        grCont.dr = null;
    }

    /**
     * Scales the bitmap to the given size using nearest neighbour.
     * <p>
     * Note that when setting width or height to 0, it will make the bitmap
     * empty (width = height = 0).
     * 
     * @param size
     *            Size of the bitmap.
     *            If either is negative an invalidArgumentException is thrown.
     * @throws Throwable
     *             Unspecified error.
     */
    public void scaleNearestNeighbor(final Size size)
            throws invalidArgumentException, Throwable {
        if (size.getWidth() == getWidth() && size.getHeight() == getHeight()) {
            return;
        }

        /* Catch zero w&h and negative indices */
        if (checkPositiveSize(size)) {
            img = null;
            grCont.g = null;
            grCont.dr = null;
            imageData = null;
            return;
        }
        if (checkPositiveSize(this.getWidth(), this.getHeight())) {
            img = DirectUtils.createImage(size.getWidth(), size.getHeight(), 0);
            grCont.g = null;
            grCont.dr = null;
            imageData = null;
            return;
        }

        unDumpImageData();
        Image newImg = DirectUtils.createImage(size.width, size.height, 0);
        scaleBitmap(img, newImg, 0);
        img = newImg;
        grCont.g = null;
        grCont.dr = null;
    }

    /**
     * Scales img1 into img2, using 18.14 fixed point steps.
     * 
     * @param img1 Source image
     * @param img2 Destination image, must be mutable
     * @param mode Below 5 nearest neighbour, otherwise bilinear
     */
    static final void scaleBitmap(Image img1, Image img2, int mode) {
        // An empty image on either side draws nothing, which also keeps a zero width or height out
        // of the step divisions.
        if (img1.getWidth() == 0 || img1.getHeight() == 0 || img2.getWidth() == 0
                || img2.getHeight() == 0) {
            return;
        }
        /* Source, destination counters and steps */
        final int s_w = img1.getWidth();
        final int d_w = img2.getWidth();
        int cd = 0;
        // Steps are 18.14 fixed point, where 1 << 14 is one source pixel. Dividing s_w-1 rather
        // than s_w keeps every rounded or ceiled index within 0..s_w-1. For example, s_w 101 and
        // d_w 50 give (100 << 14) / 50 = 32768, two source pixels per step.
        int step1 = ((s_w-1) << 14) / d_w;
        int step2 = ((img1.getHeight()-1) << 14) / img2.getHeight();

        /* Rows of pixels */
        int row11[] = new int[s_w];
        int row12[];
        int row2[] = new int[d_w];

        // img2 must be mutable, as getGraphics throws IllegalStateException on an immutable image.
        Graphics g = img2.getGraphics();
        if (mode < 5) {
            for (int y2 = 0; y2 < img2.getHeight(); y2++) {
                /* Fetch rows of pixels */
                img1.getRGB(row11, 0, s_w, 0, ((cd + 8192 /* Rounding */) >> 14), s_w, 1);
                /* For each pixel in row */
                int c3 = 0;
                for (int x2 = 0; x2 < d_w; x2++) {
                    // Adding 0x2000, half a pixel, rounds to the nearest column: 0x6000 (1.5)
                    // picks column 2.
                    row2[x2] = row11[((c3 + (0x2000 /* Rounding */)) >>> 14)];
                    c3 += step1;
                }
                /* Draw pixels */
                g.drawRGB(row2, 0, d_w, 0, y2, d_w, 1, true);
                /* Next row */
                cd += step2;
            }

        } else {
            /* Bilinear transform */
            row12 = new int[s_w];
            for (int y2 = 0; y2 < img2.getHeight(); y2++) {
                /* Fetch rows of pixels */
                img1.getRGB(row11, 0, s_w, 0, (cd >> 14) /* NO Rounding */, s_w, 1);
                // Adding 16383 rounds up. On an exact row position both fetches read the same row
                // and the y weight is 0.
                img1.getRGB(row12, 0, s_w, 0, ((cd + 16383 /* Rounding */) >> 14), s_w, 1);
                /* For each pixel in row */
                int c3 = 0;
                for (int x2 = 0; x2 < d_w; x2++) {
                    // Fraction of the column position and its complement, in units of 1/16384. For
                    // example, c3 20480 (1.25) gives x 4096 and xx 12288, blending columns 1 and 2
                    // by 3:1.
                    int x = c3&0x3FFF;
                    int xx = 16384 - (x);
                    int y = cd&0x3FFF;
                    int yy = 16384 - (y);
                    int v1 = row11[c3>>14 /* NO Rounding */];
                    int v2 = row11[((c3 + 16383 /*Rounding */) >> 14)];
                    int v3 = row12[c3>>14/* NO Rounding */];
                    int v4 = row12[((c3 + 16383/*Rounding */) >> 14)];
                    // Each product is at most 2^28, so it fits in int. The four weights sum to
                    // about 16384, slightly less after truncation.
                    int mul1 = (xx * yy) >>> 14;
                    int mul2 = (x * yy) >>> 14;
                    int mul3 = (xx * y) >>> 14;
                    int mul4 = (x * y) >>> 14;

                    // Each channel, alpha included, is blended on its own and rounded with 8192
                    // before shifting back to 0..255. A sum is at most 255 * 16384.
                    row2[x2] =
                        (((((v1>>24&0xff) * mul1) + ((v3>>24&0xff) * mul3) +
                           ((v2>>24&0xff) * mul2) + ((v4>>24&0xff) * mul4)
                           + 8192 /*Rounding */) >>14)<<24)
                        |
                        (((((v1>>16&0xff) * mul1) + ((v3>>16&0xff) * mul3) +
                           ((v2>>16&0xff) * mul2) + ((v4>>16&0xff) * mul4)
                           + 8192 /*Rounding */) >>14)<<16)
                        |
                        (((((v1>>8&0xff) * mul1) + ((v3>>8&0xff) * mul3) +
                           ((v2>>8&0xff) * mul2) + ((v4>>8&0xff) * mul4)
                           + 8192 /*Rounding */) >>14)<<8)
                        |
                        (((((v1&0xff) * mul1) + ((v3&0xff) * mul3) +
                           ((v2&0xff) * mul2) + ((v4&0xff) * mul4)
                           + 8192 /*Rounding */) >>14))
                        ;
                    c3 += step1;
                }
                /* Draw pixels */
                g.drawRGB(row2, 0, d_w, 0, y2, d_w, 1, true);
                /* Next row */
                cd += step2;
            }
        }
    }

    /**
     * Gets the current width of the image.
     * 
     * @return The width of the image.
     */
    public int getWidth() {
        // A null img is an empty bitmap and reports 0.
        return img == null ? 0 : img.getWidth();
    }

    /**
     * Gets the current height of the image.
     * 
     * @return height of the image.
     */
    public int getHeight() {
        return img == null ? 0 : img.getHeight();
    }

    /**
     * Throws invalidArgumentException if x or y not is inside this image.
     * 
     * @param p
     * @throws Throwable
     */
    public final void checkCordinateInsideImage(final Point p) throws Throwable {
        // Valid coordinates run 0 to width-1 and 0 to height-1, so on an empty bitmap every point
        // throws.
        if (p.x < 0) {
            throw new invalidArgumentException(new OrigoString("x:" + p.x
                    + " not in [0," + getWidth() + "["));

        } else if (p.x >= getWidth()) {
            throw new invalidArgumentException(new OrigoString("x:" + p.x
                    + " not in [0," + getWidth() + "["));

        } else if (p.y < 0) {
            throw new invalidArgumentException(new OrigoString("y:" + p.y
                    + " not in [0," + getHeight() + "["));

        } else if (p.y >= getHeight()) {
            throw new invalidArgumentException(new OrigoString("y:" + p.y
                    + " not in [0," + getHeight() + "["));
        }
    }

    /**
     * Throws invalidArgumentException if x or y not is inside this image.
     * 
     * @param x
     * @param y
     * @throws Throwable
     */
    public final void checkCordinateInsideImage(final int x, final int y)
            throws Throwable {
        if (x < 0) {
            throw new invalidArgumentException(new OrigoString("x:" + x
                    + " not in [0," + getWidth() + "["));

        } else if (x >= getWidth()) {
            throw new invalidArgumentException(new OrigoString("x:" + x
                    + " not in [0," + getWidth() + "["));

        } else if (y < 0) {
            throw new invalidArgumentException(new OrigoString("y:" + y
                    + " not in [0," + getHeight() + "["));

        } else if (y >= getHeight()) {
            throw new invalidArgumentException(new OrigoString("y:" + y
                    + " not in [0," + getHeight() + "["));
        }
    }

    /** 
     * Returns the image's ARGB data with the alpha scaled by the given
     * translucency. The cached array is reused if it was made for the same
     * translucency and the image data hasn't been dumped again since.
     */
    public int[] getAlphaData(int translucent) {
        // Rebuilt only when there is no cache or it was made for another translucency. Every dump
        // or undump sets imageAlpha to -1, so setPixel or unDumpImageData force a rebuild.
        if (imageDataAlpha == null || this.imageAlpha != translucent) {
            // Leaves the pixels in imageData, so the next unDumpImageData rebuilds img from them.
            dumpImageData();
            // The old array is reused while the pixel count is unchanged.
            if (imageDataAlpha == null || imageDataAlpha.length != imageData.length) {
                imageDataAlpha = new int[imageData.length];
            }
            // Set only after dumpImageData, which resets it to -1.
            imageAlpha = translucent;
            int len = imageData.length;
            for (int i = 0; i < len; i++) {
                // The new alpha is the top byte of (pixel >>> 8) * (translucent + 1), about alpha
                // * (translucent + 1) / 256, and the colour bits below can carry one into it.
                // Alpha 255 at 127 gives 127 or 128. The low 24 bits keep the original colour.
                imageDataAlpha[i] =
                    ((((imageData[i] >>> 8) * (translucent + 1)))
                     & ~0x00ffffff
                    ) | (imageData[i] & 0x00ffffff);
            }
        }
        // The cached array itself is returned and is overwritten by a call with another
        // translucency.
        return imageDataAlpha;
    }

}
