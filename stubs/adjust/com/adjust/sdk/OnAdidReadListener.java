// Stand-in for the Adjust SDK's OnAdidReadListener (no registry here serves Adjust).
package com.adjust.sdk;

public interface OnAdidReadListener {
    void onAdidRead(String adid);
}
