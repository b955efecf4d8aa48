/*
 * Gson-mapped entry for one user in a gift ranking: user id, nickname, avatar URL and gift count.
 */
package app.live.model4;

import com.google.gson.annotations.SerializedName;

public final class GiftRankUser {
    /**
     * Boxed Integer, so a missing or null gift_nums stays null rather than 0, and callers must
     * check it before unboxing.
     */
    @SerializedName("gift_nums")
    private Integer giftNums;

    @SerializedName("avatar_url")
    private String avatarUrl;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("uid")
    private String userId;

    public final String getUserId() { return userId; }
    public final Integer getGiftNums() { return giftNums; }
    public final String getNickname() { return nickname; }
    public final String getAvatarUrl() { return avatarUrl; }
}
