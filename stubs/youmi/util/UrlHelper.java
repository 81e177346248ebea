// Stand-in for the YouMi SDK core: the package an offer link names (Play's id=, or android-app://<package>/...).
package util;

import android.net.Uri;

public final class UrlHelper {
    private UrlHelper() {
    }

    public static String extractPackage(String url) {
        Uri uri = Uri.parse(url);
        if ("android-app".equals(uri.getScheme())) {
            return uri.getHost();
        }
        return uri.isHierarchical() ? uri.getQueryParameter("id") : null;
    }
}
