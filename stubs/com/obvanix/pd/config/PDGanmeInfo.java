/* Stand-in for the PD SDK host's PDGanmeInfo: the role data passed to PDManager. */
package com.obvanix.pd.config;

public class PDGanmeInfo {

    private String roleLevel;
    private String rolename;
    private String roleId;
    private String serverId;
    private String serverName;
    private String channelOid;
    private String vipLevel;
    private String gameUid;
    private String balance;
    private String partyName;
    private String pushInfo;
    private String token;

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setChannelOid(String channelOid) {
        this.channelOid = channelOid;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setGameUid(String gameUid) {
        this.gameUid = gameUid;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setPushInfo(String pushInfo) {
        this.pushInfo = pushInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "PDGanmeInfo{roleLevel=" + roleLevel + ", rolename=" + rolename + ", roleId=" + roleId
                + ", serverId=" + serverId + ", serverName=" + serverName + ", channelOid=" + channelOid
                + ", vipLevel=" + vipLevel + ", gameUid=" + gameUid + ", balance=" + balance
                + ", partyName=" + partyName + ", pushInfo=" + pushInfo + ", token=" + token + "}";
    }
}
