// Stand-in for the YouMi SDK core: the event posted to the host app when points are claimed.
package net.youmi.overseas.android.mvp.model;

public class OfferWallCallbackEntity {
    public final String callbackTag, points;

    public OfferWallCallbackEntity(String callbackTag, String points) {
        this.callbackTag = callbackTag;
        this.points = points;
    }
}
