/*
 * Holds one deprecated static method whose empty body returns without using either argument.
 */
package app.tapjoy.bridge;

import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

public final class PlacementHelper {
    @Deprecated
    public static void notifyPlacement(final TJPlacementListener listener, final TJPlacement placement) {
    }
}
