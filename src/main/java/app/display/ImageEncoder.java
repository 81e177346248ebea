/*
 * Turns an image Uri into a Base64 string of its JPEG encoding, loading the bitmap through Glide
 * and blocking the calling thread until it arrives.
 */
package app.display;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import logging.AppLog;
import com.callevex.app.base.BaseContext;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * 图片转换器
 */
public final class ImageEncoder {
    /**
     * 将图片转换成base64
     *
     * @param picUri picUri
     * @return base64
     * @throws Exception e
     */
    public static String encodeToBase64(Uri picUri) throws Exception {
        //阻塞加载bitmap，要在子线程中
        if (picUri == null) {
            // A null Uri gives an empty string instead of an error.
            return "";
        }
        FutureTarget<Bitmap> target = Glide.with(BaseContext.getContext()).asBitmap().load(picUri).submit();
        String base64 = null;
        Bitmap bitmap;
        try {
            // Waits at most 10 seconds; a timeout or load failure becomes a null bitmap, which is
            // reported below as an exception.
            bitmap = target.get(10L, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        if (bitmap == null) {
            throw new RuntimeException("The image could not be loaded, please re-upload");
        }
        AppLog.log("bitmap-width:" + bitmap.getWidth() + ",height:" + bitmap.getHeight());
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 80 trades size for detail; the bitmap is recycled right after, so it must not be
        // used past this point.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        byte[] bitmapByte = bos.toByteArray();
        bitmap.recycle();
        if (bitmapByte == null || bitmapByte.length < 1) {
            throw new RuntimeException("The uploaded image information is incorrect, please re-upload1");
        }
        try {
            // NO_WRAP keeps the result on one line with no inserted line breaks.
            base64 = Base64.encodeToString(bitmapByte, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(base64)) {
            throw new RuntimeException("The uploaded image information is incorrect, please re-upload 2");
        }
        bos.close();
        return base64;
    }
}
