// Stand-in for the YouMi SDK core: the wall server's entity, fields as its JSON names them.
package net.youmi.overseas.android.mvp.model;

public class ConfigEntity {
    private String titleBackgroundColor, titleTextColor, titleText;
    private String btnTextColor, btnBackgroundColor, btnCurrencyIcon;
    private boolean enableCollectDevSnap;
    private int collectInterval, dailyLimit, isCheckDebugging;
    /** The wall's agreement and customer-service pages, and its texts in the user's language (null: the bundled ones). */
    private String agreementUrl, serviceUrl;
    private TranslateEntity translate;

    public String getTitleBackgroundColor() { return titleBackgroundColor; }
    public String getTitleTextColor() { return titleTextColor; }
    public String getTitleText() { return titleText; }
    public String getBtnTextColor() { return btnTextColor; }
    public String getBtnBackgroundColor() { return btnBackgroundColor; }
    public String getBtnCurrencyIcon() { return btnCurrencyIcon; }
    public boolean isEnableCollectDevSnap() { return enableCollectDevSnap; }
    public int getCollectInterval() { return collectInterval; }
    public String getAgreementUrl() { return agreementUrl; }
    public String getServiceUrl() { return serviceUrl; }
    public TranslateEntity getTranslate() { return translate; }
    public int getDailyLimit() { return dailyLimit; }
    public int getIsCheckDebugging() { return isCheckDebugging; }
}
