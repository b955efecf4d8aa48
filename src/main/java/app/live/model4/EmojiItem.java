/*
 * Immutable Gson-mapped record for one emoji: the owning user id, a live id, the numeric emoji id,
 * a name, and a static and an animated image URL. Every field is final and set only through the
 * constructor, and the getters hand the stored values back unchanged.
 */
package app.live.model4;

import com.google.gson.annotations.SerializedName;

/**
 * Data class representing a single emoji with IDs and URLs.
 */
public final class EmojiItem {
    @SerializedName("uid")
    private final String userId;
    @SerializedName("live_id")
    private final String liveId;
    @SerializedName("emoji_id")
    private final int emojiId;
    @SerializedName("name")
    private final String name;
    @SerializedName("static_url")
    private final String staticUrl;
    @SerializedName("gif_url")
    private final String gifUrl;

    /**
     * Argument order differs from field order: the int emojiId comes first, then userId and
     * liveId, so positional callers must follow this order rather than the field layout.
     */
    public EmojiItem(int emojiId, String userId, String liveId, String name, String staticUrl, String gifUrl) {
        this.userId = userId;
        this.liveId = liveId;
        this.emojiId = emojiId;
        this.name = name;
        this.staticUrl = staticUrl;
        this.gifUrl = gifUrl;
    }

    public final String getStaticUrl() { return staticUrl; }
    public final String getGifUrl() { return gifUrl; }
    public final String getName() { return name; }
    public final String getUserId() { return userId; }
    public final int getEmojiId() { return emojiId; }
}
