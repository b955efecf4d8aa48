package app.loader;

/**
 * The order of a purchase as the pay server returns it: its order id, channel, product type,
 * reference, value and unit.
 */
public class ProductDetails {
    private String orderId;
    private String channel;
    private String productType;
    private String reference;
    private String value;
    private String unit;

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
}
