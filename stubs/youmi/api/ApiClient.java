// Stand-in for the YouMi SDK core: the wall's client helpers (images, sizes).
package api;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ApiClient {
    private ApiClient() {
    }

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
