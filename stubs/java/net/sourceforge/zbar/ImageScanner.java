/*
 * Stand-in for ZBar's Android binding (net.sourceforge.zbar). ZBar's decoder is native code for
 * Android devices; here the frame is decoded by ZXing's core, with ZBar's symbology codes mapped
 * to ZXing's formats.
 */
package net.sourceforge.zbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImageScanner {
    private static final Map<Integer, BarcodeFormat> FORMATS = new LinkedHashMap<>();

    static {
        FORMATS.put(Symbol.EAN8, BarcodeFormat.EAN_8);
        FORMATS.put(Symbol.UPCE, BarcodeFormat.UPC_E);
        FORMATS.put(Symbol.UPCA, BarcodeFormat.UPC_A);
        FORMATS.put(Symbol.EAN13, BarcodeFormat.EAN_13);
        FORMATS.put(Symbol.I25, BarcodeFormat.ITF);
        FORMATS.put(Symbol.DATABAR, BarcodeFormat.RSS_14);
        FORMATS.put(Symbol.CODE39, BarcodeFormat.CODE_39);
        FORMATS.put(Symbol.PDF417, BarcodeFormat.PDF_417);
        FORMATS.put(Symbol.QRCODE, BarcodeFormat.QR_CODE);
        FORMATS.put(Symbol.CODE93, BarcodeFormat.CODE_93);
        FORMATS.put(Symbol.CODE128, BarcodeFormat.CODE_128);
    }

    private final Map<Integer, Boolean> enabled = new LinkedHashMap<>();
    private List<Symbol> results = new ArrayList<>();

    public ImageScanner() {
        for (Integer code : FORMATS.keySet()) {
            enabled.put(code, true);
        }
    }

    /**
     * Config.ENABLE turns a symbology on or off; Symbol.NONE stands for all of them. The density
     * settings need nothing here: ZXing reads every row it needs.
     */
    public void setConfig(int symbology, int config, int value) {
        if (config != Config.ENABLE) {
            return;
        }
        // Symbologies without a FORMATS entry, such as Codabar or ISBN, can't be switched on here,
        // though ZBar supports them.
        for (Integer code : FORMATS.keySet()) {
            if (symbology == Symbol.NONE || symbology == code) {
                enabled.put(code, value != 0);
            }
        }
    }

    /**
     * Decodes the frame and returns how many symbols were found.
     */
    public int scanImage(Image image) {
        results = new ArrayList<>();
        List<BarcodeFormat> formats = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> e : enabled.entrySet()) {
            if (e.getValue()) {
                formats.add(FORMATS.get(e.getKey()));
            }
        }
        if (formats.isEmpty() || image.data == null) {
            return 0;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.data, image.width, image.height,
                0, 0, image.width, image.height, false);
        try {
            // ZXing returns a single result, so this count is only 0 or 1, whereas ZBar reports
            // every symbol it finds in the frame.
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            results.add(new Symbol(codeOf(result.getBarcodeFormat()), result.getText(), bounds(result.getResultPoints())));
        } catch (Exception notFound) {
            return 0;
        }
        return results.size();
    }

    public SymbolSet getResults() {
        return new SymbolSet(results);
    }

    private static int codeOf(BarcodeFormat format) {
        for (Map.Entry<Integer, BarcodeFormat> e : FORMATS.entrySet()) {
            if (e.getValue() == format) {
                return e.getKey();
            }
        }
        return Symbol.NONE;
    }

    private static int[] bounds(ResultPoint[] points) {
        if (points == null || points.length == 0) {
            return null;
        }
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ResultPoint p : points) {
            minX = Math.min(minX, p.getX());
            minY = Math.min(minY, p.getY());
            maxX = Math.max(maxX, p.getX());
            maxY = Math.max(maxY, p.getY());
        }
        return new int[] {(int) minX, (int) minY, (int) (maxX - minX), (int) (maxY - minY)};
    }
}
