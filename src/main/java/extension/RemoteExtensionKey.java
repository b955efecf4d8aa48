package extension;

/**
 * The keys of an IM message's remote extension map. Each key is written as the constant's name,
 * so a message written with one constant is read back with the same one.
 */
public enum RemoteExtensionKey {
    KeyWay,
    KeyTag,
    KeyEvent,
    KeyMsgFrom,
    KeyMsgGroup,
    KeyCashLevel,
    KeyChannelId,
    KeyCallChannelId,
    KeyAgentId,
    KeyLet,
    KeyFreeIm,
    KeyTranslate,
    KeyMsgUuid,
    KeyStylish,
    KeyRefreshImReplyReward;

    public String getKey() {
        return name();
    }

    public String key() {
        return name();
    }

    public String getValue() {
        return name();
    }
}
