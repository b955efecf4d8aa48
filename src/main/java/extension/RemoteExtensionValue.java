package extension;

/**
 * How a chat message was sent, stored under RemoteExtensionKey.KeyWay as the constant's name.
 */
public enum RemoteExtensionValue {
    FromInputPanel,
    FromGift,
    FromPaid,
    // The greeting sources (GreetingHelper, the match wall, the home list), under the names their
    // callers give them.
    FromGreeting,
    FromSayHi,
    FromSayHiSwitch,
    FromHome;

    public String getValue() {
        return name();
    }

    public String value() {
        return name();
    }
}
