/* Stand-in for the PD SDK host's PDPayPluginConfig: one payment plugin's settings. */
package com.obvanix.utils.config;

import java.io.Serializable;

public class PDPayPluginConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private boolean used;
    private String appId;
    private String appKey;
    private String appSecret;
    private String reserve1;
    private String reserve2;
    private String reserve3;

    public void setPDPayPluginName(String name) {
        this.name = name;
    }

    public void setPDPayPluginUsed(boolean used) {
        this.used = used;
    }

    public void setPDPayPluginAppId(String appId) {
        this.appId = appId;
    }

    public void setPDPayPluginAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setPDPayPluginAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setPDPayPluginReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public void setPDPayPluginReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }

    public void setPDPayPluginReserve3(String reserve3) {
        this.reserve3 = reserve3;
    }

    @Override
    public String toString() {
        return "PDPayPluginConfig{name=" + name + ", used=" + used + ", appId=" + appId + ", appKey=" + appKey
                + ", appSecret=" + appSecret + ", reserve1=" + reserve1 + ", reserve2=" + reserve2
                + ", reserve3=" + reserve3 + "}";
    }
}
