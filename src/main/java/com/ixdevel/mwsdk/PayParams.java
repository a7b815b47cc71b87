/*
 * Mutable bean with no validation; unset text fields stay null, and price stays 0.
 */
package com.ixdevel.mwsdk;

/**
 * What the game fills in for one payment.
 */
public class PayParams {
    /**
     * In MiChannelTest a paid purchase returns this value as PayResult's cpOrder, e.g. order-1.
     */
    private String orderID;
    private String productId;
    /**
     * A plain int with no range check; MiChannelTest uses 600.
     */
    private int price;
    private String extension;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
