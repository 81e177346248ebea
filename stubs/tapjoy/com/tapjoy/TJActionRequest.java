// Stand-in for the Tapjoy offer-wall SDK (no registry here serves it); this is not the vendor's code.
// A purchase or reward request passed to TJPlacementListener. The stand-in never issues one.
package com.tapjoy;

public interface TJActionRequest {

    String getRequestId();
}
