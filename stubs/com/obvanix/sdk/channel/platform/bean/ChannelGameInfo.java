/* Stand-in for the platform host's ChannelGameInfo: the game's role data, filled by the host. */
package com.obvanix.sdk.channel.platform.bean;

public class ChannelGameInfo {

    private String roleLevel;
    private String roleName;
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

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getChannelOid() {
        return channelOid;
    }

    public void setChannelOid(String channelOid) {
        this.channelOid = channelOid;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getGameUid() {
        return gameUid;
    }

    public void setGameUid(String gameUid) {
        this.gameUid = gameUid;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getPushInfo() {
        return pushInfo;
    }

    public void setPushInfo(String pushInfo) {
        this.pushInfo = pushInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "ChannelGameInfo{roleLevel=" + roleLevel + ", roleName=" + roleName + ", roleId=" + roleId
                + ", serverId=" + serverId + ", serverName=" + serverName + ", channelOid=" + channelOid
                + ", vipLevel=" + vipLevel + ", gameUid=" + gameUid + ", balance=" + balance
                + ", partyName=" + partyName + ", pushInfo=" + pushInfo + ", token=" + token + "}";
    }
}
