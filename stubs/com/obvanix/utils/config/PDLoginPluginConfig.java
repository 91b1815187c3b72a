/* Stand-in for the PD SDK host's PDLoginPluginConfig: one login plugin's settings. */
package com.obvanix.utils.config;

import java.io.Serializable;

public class PDLoginPluginConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private boolean used;
    private String appId;
    private String appKey;
    private String appSecret;
    private String reserve1;
    private String reserve2;
    private String reserve3;

    public void setPDLoginPluginName(String name) {
        this.name = name;
    }

    public void setPDLoginPluginUsed(boolean used) {
        this.used = used;
    }

    public void setPDLoginPluginAppId(String appId) {
        this.appId = appId;
    }

    public void setPDLoginPluginAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getPDLoginPluginAppKey() {
        return appKey;
    }

    public void setPDLoginPluginAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setPDLoginPluginReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public void setPDLoginPluginReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }

    public void setPDLoginPluginReserve3(String reserve3) {
        this.reserve3 = reserve3;
    }

    @Override
    public String toString() {
        return "PDLoginPluginConfig{name=" + name + ", used=" + used + ", appId=" + appId + ", appKey=" + appKey
                + ", appSecret=" + appSecret + ", reserve1=" + reserve1 + ", reserve2=" + reserve2
                + ", reserve3=" + reserve3 + "}";
    }
}
