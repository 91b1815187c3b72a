/* Stand-in for the platform host's PDShareInfo: what a share carries. */
package com.obvanix.sdk.channel.platform.tools.ShareUtils.bean;

public class PDShareInfo {

    private String text;
    private String title;
    private String url;
    private String imagePath;
    private int shareType;
    private int sharePlatform;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public int getSharePlatform() {
        return sharePlatform;
    }

    public void setSharePlatform(int sharePlatform) {
        this.sharePlatform = sharePlatform;
    }

    @Override
    public String toString() {
        return "PDShareInfo{text=" + text + ", title=" + title + ", url=" + url + ", imagePath=" + imagePath
                + ", shareType=" + shareType + ", sharePlatform=" + sharePlatform + "}";
    }
}
