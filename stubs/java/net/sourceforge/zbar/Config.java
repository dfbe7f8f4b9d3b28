/*
 * Stand-in for ZBar's Android binding (net.sourceforge.zbar), whose native decoder can't run here.
 * The decoding is handed to ZXing's core; see ImageScanner.
 */
package net.sourceforge.zbar;

public class Config {
    public static final int ENABLE = 0;
    public static final int X_DENSITY = 256;
    public static final int Y_DENSITY = 257;
}
