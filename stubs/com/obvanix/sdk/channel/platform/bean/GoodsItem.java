/* Stand-in for the platform host's GoodsItem: the goods of an order, filled by the host. */
package com.obvanix.sdk.channel.platform.bean;

public class GoodsItem {

    private String goodsName;
    private int goodsNumber;
    private String goodsId;
    private String goodsRegisterId;
    private double goodsPrice;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsRegisterId() {
        return goodsRegisterId;
    }

    public void setGoodsRegisterId(String goodsRegisterId) {
        this.goodsRegisterId = goodsRegisterId;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    @Override
    public String toString() {
        return "GoodsItem{goodsName=" + goodsName + ", goodsNumber=" + goodsNumber + ", goodsId=" + goodsId
                + ", goodsRegisterId=" + goodsRegisterId + ", goodsPrice=" + goodsPrice + "}";
    }
}
