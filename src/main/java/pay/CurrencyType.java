package pay;

/**
 * The pay server's checksum answer for an order (app.request.ChecksumRequest, read by
 * app.billing.CancelPayChecksumCallback). The JSON name is "checksum", after the getter.
 */
public class CurrencyType {
    private String checksum;

    /** The checksum, empty when the answer has none. */
    public String getChecksum() {
        return checksum == null ? "" : checksum;
    }

    @Override
    public String toString() {
        return "CurrencyType(checksum=" + checksum + ")";
    }
}
