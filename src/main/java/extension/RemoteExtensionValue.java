package extension;

/**
 * How a chat message was sent, stored under RemoteExtensionKey.KeyWay as the constant's name.
 */
public enum RemoteExtensionValue {
    FromInputPanel,
    FromGift,
    FromPaid;

    public String getValue() {
        return name();
    }

    public String value() {
        return name();
    }
}
