/* Stand-in for the PD SDK host's PDInfo: the channel settings passed to PDManager.init. */
package com.obvanix.pd.config;

public class PDInfo {

    private String appKey;
    private boolean debugMoudle;
    private String channelId;
    private String ECID;
    private String googleLoginID;
    private String sdkVersionName;
    private String sdkVersionCode;
    private String domainArea;
    private String verifyCodePublicKey;
    private boolean fullScreen;
    private boolean screenlandscape;
    private boolean bshowTextTitle;
    private boolean checkPGSLoginStatus;
    private boolean appUserConfirmFlag;
    private boolean showSpinnerView;
    private boolean showEmail;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setDebugMoudle(boolean debugMoudle) {
        this.debugMoudle = debugMoudle;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setECID(String ecid) {
        this.ECID = ecid;
    }

    public void setGoogleLoginID(String googleLoginID) {
        this.googleLoginID = googleLoginID;
    }

    public void setSdkVersionName(String sdkVersionName) {
        this.sdkVersionName = sdkVersionName;
    }

    public void setSdkVersionCode(String sdkVersionCode) {
        this.sdkVersionCode = sdkVersionCode;
    }

    public void setDomainArea(String domainArea) {
        this.domainArea = domainArea;
    }

    public void setVerifyCodePublicKey(String verifyCodePublicKey) {
        this.verifyCodePublicKey = verifyCodePublicKey;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setScreenlandscape(boolean screenlandscape) {
        this.screenlandscape = screenlandscape;
    }

    public void setBshowTextTitle(boolean bshowTextTitle) {
        this.bshowTextTitle = bshowTextTitle;
    }

    public void setCheckPGSLoginStatus(boolean checkPGSLoginStatus) {
        this.checkPGSLoginStatus = checkPGSLoginStatus;
    }

    public void setAppUserConfirmFlag(boolean appUserConfirmFlag) {
        this.appUserConfirmFlag = appUserConfirmFlag;
    }

    public void setShowSpinnerView(boolean showSpinnerView) {
        this.showSpinnerView = showSpinnerView;
    }

    public void setShowEmail(boolean showEmail) {
        this.showEmail = showEmail;
    }

    @Override
    public String toString() {
        return "PDInfo{appKey=" + appKey + ", debugMoudle=" + debugMoudle + ", channelId=" + channelId
                + ", ECID=" + ECID + ", googleLoginID=" + googleLoginID + ", sdkVersionName=" + sdkVersionName
                + ", sdkVersionCode=" + sdkVersionCode + ", domainArea=" + domainArea
                + ", verifyCodePublicKey=" + verifyCodePublicKey + ", fullScreen=" + fullScreen
                + ", screenlandscape=" + screenlandscape + ", bshowTextTitle=" + bshowTextTitle
                + ", checkPGSLoginStatus=" + checkPGSLoginStatus + ", appUserConfirmFlag=" + appUserConfirmFlag
                + ", showSpinnerView=" + showSpinnerView + ", showEmail=" + showEmail + "}";
    }
}
