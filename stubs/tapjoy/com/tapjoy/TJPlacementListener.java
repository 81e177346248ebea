// Stand-in for the Tapjoy offer-wall SDK (no registry here serves it); this is not the vendor's code.
// Events of one TJPlacement, called on the main thread.
package com.tapjoy;

public interface TJPlacementListener {

    void onRequestSuccess(TJPlacement placement);

    void onRequestFailure(TJPlacement placement, TJError error);

    void onContentReady(TJPlacement placement);

    void onContentShow(TJPlacement placement);

    void onContentDismiss(TJPlacement placement);

    /** Never called by the stand-in. */
    void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId);

    /** Never called by the stand-in. */
    void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity);

    /** Never called by the stand-in. */
    void onClick(TJPlacement placement);
}
