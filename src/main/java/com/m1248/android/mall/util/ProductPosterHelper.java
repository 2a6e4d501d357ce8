/*
 * Draws a product share poster and saves it to the target path. The cover image fills the top at
 * poster width, and below it a 353 px white band holds the title, the prices, a QR code and its
 * caption. The poster width follows the cover's width, kept between 650 and 1000, and every
 * position is worked out from that width and the cover height. The QR code encodes qrContent, with
 * an optional logo read from qrPic. true is returned only after saveBitmap finishes.
 */
package com.m1248.android.mall.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.m1248.android.base.R;
import com.m1248.android.mall.Application;
import com.midatia.common.kit.util.LogUtils;

import java.io.File;
import java.io.IOException;

public class ProductPosterHelper {

    private static final String TAG = "imageHelper";
    private static final int minPosterWidth = 650;
    private static final int MAX_WIDTH = 1000;

    public static boolean createProductPoster(String title, int minPrice, int retailPrice, String coverImageFile,
                                              String qrPic, String target, String qrContent) {
        boolean success = false;
        Bitmap cover = null;
        Bitmap finalBmp = null;
        Bitmap qrCodeBmp = null;
        Bitmap logo = null;
        int width = minPosterWidth;
        int titleWidth = 360;

        try {
            // Without QR content nothing is decoded or drawn, and false is returned.
            if (TextUtils.isEmpty(qrContent)) {
                LogUtils.log(TAG, "没有二维码链接");
                return false;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // inJustDecodeBounds reads only the image size, so picking the width uses no pixel
            // memory.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(coverImageFile, bounds);
            // Example: a 1200 px wide cover gives width 1000 and titleWidth 710, while a 500 px
            // cover keeps width 650 and titleWidth 360.
            if (bounds.outWidth > minPosterWidth) {
                width = bounds.outWidth > MAX_WIDTH ? MAX_WIDTH : bounds.outWidth;
                titleWidth = width - 290;
            }

            cover = ImageUtils.decodeBitmapWithinBounds(coverImageFile, width);
            if (!TextUtils.isEmpty(qrPic) && new File(qrPic).exists()) {
                logo = ImageUtils.decodeBitmapWithinBounds(qrPic, 50);
            }
            qrCodeBmp = QrCodeUtils.createQrCodeWithLogo(qrContent, logo, 400, 400);

            // Keeps the cover's aspect ratio at the poster width: a 1000×750 cover at width 650
            // gives 487 px.
            int coverHeight = (int) (width * 1.0f * cover.getHeight() / cover.getWidth());
            finalBmp = Bitmap.createBitmap(width, coverHeight + 353, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalBmp);
            canvas.drawColor(Color.WHITE);

            Paint paint1 = new Paint();
            TextPaint paint2 = new TextPaint();
            Paint.FontMetrics metrics = paint2.getFontMetrics();


            paint2.setColor(Application.getAppResources().getColor(R.color.text_light));
            paint2.setTextSize(24);
            paint2.setAntiAlias(true);

            // Below the cover, the title and QR code start at coverHeight+50 and the QR code ends
            // 200 px lower. The caption sits 40 px under the code, the price at +220 and the
            // retail price at +255.
            int left = 20;
            int prepareY = coverHeight + 50;
            int qrBottom = prepareY + 200;
            int top = qrBottom + 40;
            String txt1 = "— 扫描二维码 —";
            int w = measureTextWidth(paint2, txt1);
            // The caption is right-aligned 40 px from the edge, using measureTextWidth.
            canvas.drawText(txt1, width - w - 40, top - metrics.top, paint2);
            canvas.drawBitmap(cover, null, new Rect(0, 0, width, coverHeight), paint1);

            if (!TextUtils.isEmpty(title)) {
                TextPaint txtPaint = new TextPaint();
                txtPaint.setColor(Color.BLACK);
                txtPaint.setTextSize(30);
                txtPaint.setAntiAlias(true);
                // The title is cut to about four lines of titleWidth and wrapped at titleWidth +
                // 30. At width 650 it spans x 20..410, which leaves 20 px before the QR code at x
                // 430.
                String maxTxt = TextUtils.ellipsize(title, txtPaint, (titleWidth * 4 - 30),
                        TextUtils.TruncateAt.END).toString();
                StaticLayout staticLayout = new StaticLayout(maxTxt, txtPaint, (titleWidth + 30),
                        Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
                canvas.save();
                canvas.translate(left, prepareY);
                staticLayout.draw(canvas);
                canvas.restore();
            }
            if (minPrice > 0) {
                // 绘制价格
                TextPaint pricePaint = new TextPaint();
                metrics = pricePaint.getFontMetrics();
                pricePaint.setColor(Application.getAppResources().getColor(R.color.main_red));
                pricePaint.setTextSize(35);
                pricePaint.setAntiAlias(true);

                top = coverHeight + 220;
                // minPrice is in fen and is shown in yuan with the ¥ sign; a value of zero or less
                // hides the price.
                canvas.drawText(MoneyFormatter.formatYuanPrice(minPrice), left, top - metrics.top, pricePaint);
            }
            if (retailPrice > 0) {
                // 画原价
                TextPaint linePaint = new TextPaint();
                metrics = linePaint.getFontMetrics();
                linePaint.setColor(Application.getAppResources().getColor(R.color.text_lightest));
                linePaint.setTextSize(24);
                linePaint.setAntiAlias(true);
                // The retail price is struck through, and is left out when it is not positive.
                linePaint.setFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
                top = coverHeight + 255;
                canvas.drawText("原价：" + MoneyFormatter.formatYuanPrice(retailPrice), left, top - metrics.top, linePaint);
            }
            if (qrCodeBmp != null) {
                // The 400 px generated code is scaled into a 200 px square placed 20 px from the
                // right edge.
                int qrLeft = width - 20 - 200;
                Rect r = new Rect(qrLeft, prepareY, qrLeft + 200, qrBottom);
                paint1.setColor(Color.WHITE);
                canvas.drawBitmap(qrCodeBmp, null, r, paint1);
            }
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
            ImageUtils.saveBitmap(target, finalBmp, 100);
            success = true;
        } catch (IOException e) {
            e.printStackTrace();
            success = false;
            e.getMessage();
            ImageUtils.recycleBitmap(cover);
            ImageUtils.recycleBitmap(null);
            ImageUtils.recycleBitmap(finalBmp);
            ImageUtils.recycleBitmap(qrCodeBmp);
            ImageUtils.recycleBitmap(logo);
        }
        return success;
    }

    /**
     * Adds each character's width rounded up and gives 0 for null or empty text; widths of 7.1,
     * 7.1 and 7.1 give 24.
     */
    public static int measureTextWidth(Paint paint, String text) {
        int x = 0;
        if (text == null || text.length() <= 0) {
            return x;
        }
        int len = text.length();
        float[] widths = new float[len];
        paint.getTextWidths(text, widths);
        for (int j = 0; j < len; j++) {
            x += (int) Math.ceil(widths[j]);
        }
        return x;
    }
}
