package app.loader;

/**
 * The order of a purchase as the pay server returns it: its order id, channel, product type,
 * reference, value, unit and the store product id.
 */
public class ProductDetails {
    private String orderId;
    private String channel;
    private String productType;
    private String reference;
    private String value;
    private String unit;
    private String productId;

    public String getOrderId() {
        return orderId;
    }

    public String getChannel() {
        return channel;
    }

    public String getProductType() {
        return productType;
    }

    public String getReference() {
        return reference;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public String getProductId() {
        return productId;
    }
}
