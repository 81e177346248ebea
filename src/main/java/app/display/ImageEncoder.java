package app.display;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import c0.f_2;

import com.bumptech.glide.j_2;
import com.bumptech.glide.k_2;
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
            // A null Uri yields an empty string rather than an exception.
            return "";
        }
        k_2 requestManager = com.bumptech.glide.b_2.d(BaseContext.getContext());
        Context context = requestManager.b;
        com.bumptech.glide.b_2 glide = requestManager.a;
        j_2 bitmapRequest = new j_2<>(glide, requestManager, Bitmap.class, context).v(k_2.k);
        j_2 loadRequest = bitmapRequest.B(picUri);
        j_2 request = (j_2) ((j_2) ("android.resource".equals(picUri.getScheme()) ? bitmapRequest.w(loadRequest) : loadRequest).p()).d(f_2.a);
        s0.d_2 target = new s0.d_2<>();
        // Starts the load into a target that the calling thread waits on below.
        request.A(target, target, request, w0.d_2.b);
        String base64 = null;
        Bitmap bitmap;
        try {
            // Blocks for at most 10 seconds. A failed or timed-out load leaves bitmap null.
            bitmap = (Bitmap) target.get(10L, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        AppLog.log("bitmap-width:" + bitmap.getWidth() + ",height:" + bitmap.getHeight());
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // JPEG at quality 80 drops any alpha channel, and transparent areas are not preserved.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        byte[] bitmapByte = bos.toByteArray();
        // Recycled only after compress has finished with it. The bitmap must not be used after
        // this.
        bitmap.recycle();
        if (bitmapByte == null || bitmapByte.length < 1) {
            throw new RuntimeException("The uploaded image information is incorrect, please re-upload1");
        }
        try {
            // NO_WRAP keeps the result on one line, with no line breaks inside the encoded string.
            base64 = Base64.encodeToString(bitmapByte, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(base64)) {
            // The trailing 1 or 2 in the messages shows which check failed.
            throw new RuntimeException("The uploaded image information is incorrect, please re-upload 2");
        }
        bos.close();
        return base64;
    }
}
