/*
 * Stand-in for ZBar's Android binding (net.sourceforge.zbar): a greyscale frame ("Y800", one
 * luminance byte per pixel; NV21 previews start with that plane).
 */
package net.sourceforge.zbar;

public class Image {
    final int width;
    final int height;
    byte[] data;

    public Image(int width, int height, String format) {
        if (!"Y800".equals(format) && !"GREY".equals(format)) {
            throw new IllegalArgumentException("unsupported format " + format);
        }
        this.width = width;
        this.height = height;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
