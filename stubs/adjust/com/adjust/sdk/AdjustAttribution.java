// Stand-in for the Adjust SDK's AdjustAttribution (no registry here serves Adjust): plain public
// fields that a test fills in and hands to Adjust.deliverAttribution.
package com.adjust.sdk;

public class AdjustAttribution {

    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String clickLabel;
    public String costType;
    public Double costAmount;
    public String costCurrency;
    public String fbInstallReferrer;

    @Override
    public String toString() {
        return "trackerToken=" + trackerToken + " trackerName=" + trackerName
                + " network=" + network + " campaign=" + campaign + " adgroup=" + adgroup
                + " creative=" + creative + " clickLabel=" + clickLabel + " costType=" + costType
                + " costAmount=" + costAmount + " costCurrency=" + costCurrency
                + " fbInstallReferrer=" + fbInstallReferrer;
    }
}
