/*
 * Builds a 750×1334 invite poster image in the app cache directory and returns its File.
 * createInvitePoster names the file after a hash of the QR text, avatar URL and name, so a repeat
 * call with the same inputs returns the saved image without drawing again. Otherwise it gets the
 * avatar through downloadAvatar and draws the background, a round avatar, two text lines and a QR
 * code with the app logo. It then saves the poster and recycles every bitmap it made.
 * measureTextWidth supplies the text widths used to centre the avatar-and-text block, and the
 * avatar download is a blocking network call, so callers must stay off the main thread.
 */
package com.m1248.android.mall.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.AppConstants;
import com.midatia.common.kit.util.FileUtils;
import com.midatia.common.kit.util.HashUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class InvitePosterHelper {

    public static File createInvitePoster(String profilePicUrl, String name, String qrStr) {
        Bitmap bitmap = null;
        Bitmap backgroudImage = null;
        Bitmap dest = null;
        Bitmap qrBitmap = null;
        Bitmap logo = null;
        // The hash covers all three inputs, so a changed name or avatar URL produces a new file
        // rather than reusing an older poster.
        String qrID = HashUtils.hash(qrStr + "_" + profilePicUrl + "_" + name);
        File cache = new File(AppConstants.CACHE_DIR, qrID + "_v3.jpg");
        if (cache.exists()) {
            return cache;
        }
        // With no QR text nothing is drawn and the returned File does not exist, so callers must
        // check exists() before using it.
        if (TextUtils.isEmpty(qrStr)) {
            return cache;
        }

        if (TextUtils.isEmpty(name)) {
            name = "昵称";
        }
        TextPaint paint1 = new TextPaint();
        paint1.setColor(Color.WHITE);
        paint1.setTextSize(32);

        TextPaint paint2 = new TextPaint();
        paint2.setColor(Color.WHITE);
        paint2.setTextSize(28);

        int w1 = measureTextWidth(paint1, "邀请人：");
        int w2 = measureTextWidth(paint1, name);
        int w3 = measureTextWidth(paint2, "快扫描下方二维码开店吧~");

        // w is the wider of the two text lines; the block being centred is the 120 px avatar plus
        // a 20 px gap plus w, that is 140 + w.
        int w = w1 + w2;
        if (w3 > w) w = w3;

        int profilePicSize = 120;
        // Example: w = 400 gives l = 750 − 540 = 210 and leftMargin = 105, so the avatar starts at
        // x 105 and the text at 245. From w = 570 the block needs 710 px or more, so the margin is
        // fixed at 20 instead.
        int l = 750 - (140 + w);
        int leftMargin = (l / 2);
        if (w >= 570) leftMargin = 20;
        int _900Left = leftMargin + profilePicSize + 20;
        int _260Left = leftMargin;

        try {
            logo = BitmapFactory.decodeResource(Application.getAppResources(), R.mipmap.ic_share_app_icon_tinyshop);
            // downloadAvatar always returns a File, which exists only when the avatar was cached
            // or downloaded, so the exists() check falls back to the bundled default head image.
            File file = downloadAvatar(profilePicUrl);
            if (!file.exists()) {
                bitmap = BitmapFactory.decodeResource(Application.getAppResources(), R.mipmap.im_head_default);
            } else {
                bitmap = ImageUtils.decodeBitmapWithinBounds(file.getAbsolutePath(), profilePicSize);
            }
            final int qrCodeSize = 230;
            qrBitmap = QrCodeUtils.createQrCodeWithLogo(qrStr, logo, qrCodeSize, qrCodeSize);
            backgroudImage = BitmapFactory.decodeResource(Application.getAppResources(), R.drawable.invite_poster);
            dest = Bitmap.createBitmap(750, 1334, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(dest);
            Paint paint = new Paint();
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(backgroudImage, null, new Rect(0, 0, 750, 1334), paint);
            if (bitmap != null) {
                paint = new Paint();
                paint.setAntiAlias(true);
                // The shader scales the avatar so its shorter side becomes 120 px, and the 120 px
                // circle then shows the top-left 120×120 of the scaled image; a 300×200 avatar
                // scales by 0.6 to 180×120.
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                float size = (profilePicSize / 2.0f * 2);
                int height = bitmap.getHeight();
                float scale = size / Math.min(height, bitmap.getWidth());
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                shader.setLocalMatrix(matrix);
                paint.setShader(shader);
                canvas.save();
                // The save/translate/restore pair keeps later drawing in poster coordinates; the
                // avatar fills x leftMargin..leftMargin+120 and y 800..920.
                canvas.translate(_260Left, 800);
                canvas.drawCircle(size / 2.0f, size / 2.0f, size / 2.0f, paint);
                canvas.restore();
            }
            Paint.FontMetrics metrics = paint1.getFontMetrics();
            String txt2 = "邀请人：" + name;
            // Subtracting metrics.top puts the top of the text, not its baseline, at y 812; the
            // inviter line is cut with an ellipsis beyond 570 px.
            txt2 = TextUtils.ellipsize(txt2, paint1, 570, TextUtils.TruncateAt.END).toString();
            canvas.drawText(txt2, _900Left, 812 - metrics.top, paint1);
            canvas.drawText("快扫描下方二维码开店吧~", _900Left, 862 - paint2.getFontMetrics().top, paint2);
            if (qrBitmap != null) {
                // 260 + 230/2 = 375, so the 230 px code is centred on the 750 px width and spans y
                // 1024..1254.
                Rect r = new Rect(260, 1024, 260 + qrCodeSize, 1024 + qrCodeSize);
                paint.setColor(Color.WHITE);
                canvas.drawBitmap(qrBitmap, null, r, paint);
            }
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
            ImageUtils.saveBitmap(cache.getAbsolutePath(), dest, 100);
            return cache;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ImageUtils.recycleBitmap(bitmap);
            ImageUtils.recycleBitmap(backgroudImage);
            ImageUtils.recycleBitmap(dest);
            ImageUtils.recycleBitmap(qrBitmap);
            ImageUtils.recycleBitmap(logo);
        }
        return cache;
    }

    /**
     * 下载头像
     *
     * @param url 头像的下载地址
     * @return 下载的文件（此方法从服务器上下载图片时，会以图片的URL做ID）
     */
    private static File downloadAvatar(String url) {
        // The avatar is stored under a hash of its URL, so once the file is written, later calls
        // return it without a request.
        File cache = new File(AppConstants.CACHE_DIR, HashUtils.hash(url) + ".jpg");
        try {
            if (cache.exists()) return cache;
            // An empty URL skips the request, so the caller falls back to the default avatar.
            if (TextUtils.isEmpty(url)) return cache;
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10000, TimeUnit.MILLISECONDS)
                    .readTimeout(20000, TimeUnit.MILLISECONDS)
                    .build();

            Request request = new Request.Builder().url(url).get().build();
            // execute() blocks for up to the 10 s connect and 20 s read timeouts. A non-successful
            // response writes nothing, and exceptions are only logged.
            Response response = client.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                InputStream in = response.body().byteStream();
                if (in != null)
                    FileUtils.writeToFile(cache, in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cache;
    }

    /**
     * Adds up each character's width rounded up, so the result is never below the real width: two
     * characters of 10.2 px give 22, not 20.4. Null or empty text gives 0.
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
