/* Stand-in for the PD SDK host's PDPayItem: the order passed to PDManager under "pdpayItem". */
package com.obvanix.utils.config;

import java.io.Serializable;

public class PDPayItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String goodsName;
    private final int goodsNumber;
    private final String goodsId;
    private final String goodsRegisterId;
    private final double goodsPrice;
    private final String orderId;

    public PDPayItem(String goodsName, int goodsNumber, String goodsId, String goodsRegisterId, double goodsPrice,
            String orderId) {
        this.goodsName = goodsName;
        this.goodsNumber = goodsNumber;
        this.goodsId = goodsId;
        this.goodsRegisterId = goodsRegisterId;
        this.goodsPrice = goodsPrice;
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return "PDPayItem{goodsName=" + goodsName + ", goodsNumber=" + goodsNumber + ", goodsId=" + goodsId
                + ", goodsRegisterId=" + goodsRegisterId + ", goodsPrice=" + goodsPrice + ", orderId=" + orderId
                + "}";
    }
}
