/* Stand-in for the PD SDK host's PDThirdUserInfo: the user a login plugin reports. */
package com.obvanix.utils.config;

public class PDThirdUserInfo {

    private String token;
    private String openId;
    private String openName;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenName() {
        return openName;
    }

    public void setOpenName(String openName) {
        this.openName = openName;
    }

    @Override
    public String toString() {
        return "PDThirdUserInfo{token=" + token + ", openId=" + openId + ", openName=" + openName + "}";
    }
}
