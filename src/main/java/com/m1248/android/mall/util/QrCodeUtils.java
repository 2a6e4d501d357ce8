/*
 * Renders text as QR code bitmaps with ZXing and can place a logo in the middle. Each path encodes
 * the text as UTF-8 at error correction level H, whose redundancy lets a covering logo still scan,
 * then maps the bit matrix to black and white ARGB pixels. saveQrCodeImage writes a JPEG and
 * recycles its bitmaps. createQrCode returns the plain bitmap. createQrCodeWithLogo trims the
 * border with cropBitMatrix and composes the logo through blendBitmaps.
 */
package com.m1248.android.mall.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.midatia.common.kit.util.LogUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class QrCodeUtils {

    private static final String TAG = "QRCODE";

    /**
     * Returns false for empty code, an encoding or file error, a null overlay result or a failed
     * compression, and true otherwise.
     */
    public static boolean saveQrCodeImage(String code, int codeWidth, int codeHeight, Bitmap logo, String filepath) {
        Bitmap bitmap = null;
        BitMatrix matrix = null;
        boolean success = true;
        try {
            if (code == null || "".equals(code)) {
                return false;
            }
            Map<EncodeHintType, Object> map = new HashMap<>();
            map.put(EncodeHintType.CHARACTER_SET, "utf-8");
            map.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A margin of 1 keeps a one-module quiet zone, narrower than the library default.
            map.put(EncodeHintType.MARGIN, 1);
            QRCodeWriter writer = new QRCodeWriter();
            matrix = writer.encode(code, BarcodeFormat.QR_CODE, codeWidth, codeHeight, map);
            // Pixels are row-major, so module (x=j, y=i) goes to index i*codeWidth+j. In a
            // 200-wide code, x=5, y=2 lands at 405. Set modules become opaque black and clear ones
            // opaque white.
            int[] pixels = new int[codeWidth * codeHeight];
            for (int i = 0; i < codeHeight; i++) {
                for (int j = 0; j < codeWidth; j++) {
                    if (matrix.get(j, i)) {
                        pixels[i * codeWidth + j] = 0xff000000;
                    } else {
                        pixels[i * codeWidth + j] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(codeWidth, codeHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, codeWidth, 0, 0, codeWidth, codeHeight);
            if (logo != null) {
                bitmap = overlayLogo(bitmap, logo);
            }
            // Writes at JPEG quality 100 to filepath, and a null bitmap from overlayLogo counts as
            // failure.
            if(bitmap == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(filepath))) {
                success = false;
            }
        } catch (WriterException | IOException e) {
            e.printStackTrace();
            success = false;
        } finally {
            // The finally block runs on every outcome, including the early return for empty code,
            // so the caller's logo is recycled and must not be reused afterwards.
            ImageUtils.recycleBitmap(bitmap);
            ImageUtils.recycleBitmap(logo);
        }
        return success;
    }

    /**
     * Returns null for a zero-sized input or a drawing error. Returns the untouched input when the
     * logo is null or zero-sized.
     */
    private static Bitmap overlayLogo(Bitmap input, Bitmap logo) {
        if(input == null) return null;
        if(logo == null) return input;
        int iw = input.getWidth();
        int ih = input.getHeight();
        int lw = logo.getWidth();
        int lh = logo.getHeight();
        if(iw == 0 || ih == 0) return null;
        if(lh == 0 || lw == 0) return input;
        // the logo is scaled around the centre to a fifth of the code's width
        float scale = 1.0f * iw / 5 / lw;
        Bitmap result = Bitmap.createBitmap(iw, ih, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(input, 0, 0, null);
            // The logo is positioned as if unscaled and centred. Because its centre coincides with
            // the scaling pivot, it stays centred after scaling.
            canvas.scale(scale, scale, iw / 2, ih / 2);
            canvas.drawBitmap(logo, (iw - lw) / 2, (ih - lh) / 2, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            result = null;
            e.getStackTrace();
        }
        return result;
    }

    /**
     * Encodes the same way as saveQrCodeImage but returns the bitmap. Empty code is logged and
     * yields null. An exception is logged, and the method returns whatever bitmap was assigned
     * before it, which is null if encoding itself failed.
     */
    public static Bitmap createQrCode(String code, int codeWidth, int codeHeight) {
        Bitmap bitmap = null;
        BitMatrix matrix = null;
        if (code == null || "".equals(code)) {
            LogUtils.error(TAG, "无法生存二维码,没有可用的内容");
            return null;
        }
        try {
            Map<EncodeHintType, Object> map = new HashMap<>();
            map.put(EncodeHintType.CHARACTER_SET, "utf-8");
            map.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            map.put(EncodeHintType.MARGIN, 1);
            QRCodeWriter writer = new QRCodeWriter();
            matrix = writer.encode(code, BarcodeFormat.QR_CODE, codeWidth, codeHeight, map);
            int[] pixels = new int[codeWidth * codeHeight];
            for (int i = 0; i < codeHeight; i++) {
                for (int j = 0; j < codeWidth; j++) {
                    if (matrix.get(j, i)) {
                        pixels[i * codeWidth + j] = 0xff000000;
                    } else {
                        pixels[i * codeWidth + j] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(codeWidth, codeHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, codeWidth, 0, 0, codeWidth, codeHeight);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error(TAG, "无法生存二维码:" + e.getMessage());
        }
        return bitmap;
    }


    /**
     * No margin hint is passed, and the matrix is cropped to its dark area. The output therefore
     * takes the code's own extent rather than exactly codeWidth x codeHeight. Any exception is
     * logged, and null is then returned unless a bitmap was already created.
     */
    public static Bitmap createQrCodeWithLogo(String code, Bitmap logo, int codeWidth, int codeHeight) {
        Bitmap bitmap = null;
        if (code == null || "".equals(code)) {
            LogUtils.error(TAG, "无法生存二维码,没有可用的内容");
            return null;
        }
        LogUtils.debug("code:"+code);
        try {
            Hashtable<EncodeHintType, Object> hashtable = new Hashtable<>();
            hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            BitMatrix bitMatrix = new QRCodeWriter().encode(code,BarcodeFormat.QR_CODE, codeWidth, codeHeight, hashtable);
            bitMatrix= cropBitMatrix(bitMatrix);

            int int2Width = bitMatrix.getWidth();
            int int2Height = bitMatrix.getHeight();
            int[] pixels = new int[int2Width * int2Height];
            for (int y = 0; y < int2Height; y++) {
                for (int x = 0; x < int2Width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * int2Width + x] = 0xff000000;
                    } else {
                        pixels[y * int2Width + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(int2Width, int2Height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, int2Width, 0, 0, int2Width, int2Height);
            return blendBitmaps(logo, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    // trims the white border around the code
    private static BitMatrix cropBitMatrix(BitMatrix matrix) {
        // getEnclosingRectangle gives {left, top, width, height} of the set modules. For {4, 4,
        // 21, 21}, resWidth and resHeight are both 22, one more than the measured size.
        int[] rect = matrix.getEnclosingRectangle();
        int resWidth = rect[2] + 1;
        int resHeight = rect[3] + 1;
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                // Each set module is shifted back by the rectangle's left and top offsets, so the
                // code starts at (0, 0).
                if (matrix.get(i + rect[0], j + rect[1]))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }


    /**
     * Draws bitmap_2 full-size as the background, then bitmap_1 centred on top after ImageUtils
     * scales it to a fifth of bitmap_2's width. The result has bitmap_2's size and pixel config.
     */
    public static Bitmap blendBitmaps(Bitmap bitmap_1, Bitmap bitmap_2){
        int int2Height = bitmap_2.getHeight();
        int int2Width = bitmap_2.getWidth();
        bitmap_1 = ImageUtils.scaleBitmapToWidth(bitmap_1,int2Width/5);
        Bitmap bitmap = Bitmap.createBitmap(int2Width, int2Height, bitmap_2.getConfig());
        Canvas canvas = new Canvas(bitmap);
        final int canvasWidth = canvas.getWidth();
        final int canvasHeight = canvas.getHeight();
        final int width = bitmap_1.getWidth();
        final int height = bitmap_1.getHeight();
        // For a 300-wide code the logo becomes 60 wide and is drawn at x = (300 - 60) / 2 = 120.
        int centerX = (canvasWidth - width) / 2;
        int centerY = (canvasHeight - height) / 2;
        canvas.drawBitmap(bitmap_2, new Matrix(), null);
        canvas.drawBitmap(bitmap_1, centerX ,centerY , null);
        return bitmap;
    }

}
