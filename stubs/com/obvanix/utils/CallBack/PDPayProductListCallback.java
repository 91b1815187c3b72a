/* Stand-in for the PD SDK host's PDPayProductListCallback: the outcome of a product list request. */
package com.obvanix.utils.CallBack;

public interface PDPayProductListCallback {

    void onProductListSuccess(String message, String productList);

    void onProductListFailed(String errorMsg);
}
