/*
 * Immutable seat description built from fourteen constructor arguments and exposed as public final
 * fields. No equals or hashCode is declared, so two instances with equal values are still unequal
 * under equals.
 */
package app.live.model4;

import com.normetra.app.live.live.data.MicGiftUserInfo;

public final class UserSeatInfo {
    /**
     * Two parameter names differ from their fields: avatar fills avatarUrl and follow fills
     * followed. References such as giftUser are stored as given.
     */
    public UserSeatInfo(int seatIndex, String name, MicGiftUserInfo giftUser, int level, String avatar, int rank, int score, boolean muted,
                        String badge, boolean follow, String country, String title, String remark, int count) {
        this.seatIndex = seatIndex;
        this.name = name;
        this.giftUser = giftUser;
        this.level = level;
        this.avatarUrl = avatar;
        this.rank = rank;
        this.score = score;
        this.muted = muted;
        this.badge = badge;
        this.followed = follow;
        this.country = country;
        this.title = title;
        this.remark = remark;
        this.count = count;
    }

    public final int seatIndex;
    public final String name;
    public final MicGiftUserInfo giftUser;
    public final int level;
    public final String avatarUrl;
    public final int rank;
    public final int score;
    public final boolean muted;
    public final String badge;
    public final boolean followed;
    public final String country;
    public final String title;
    public final String remark;
    public final int count;
}
