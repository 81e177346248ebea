// Stand-in for the Adjust SDK's OnAttributionChangedListener (no registry here serves Adjust).
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
