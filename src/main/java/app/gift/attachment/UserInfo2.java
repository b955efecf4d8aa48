package app.gift.attachment;

/**
 * The chat room's gift box, as the room state (LiveRoomState.giftBox) and its chat item
 * (GiftBoxItem) hold it. No file reads a member of it, so it carries none.
 */
public final class UserInfo2 {
}
