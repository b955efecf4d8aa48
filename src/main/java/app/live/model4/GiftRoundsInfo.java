/*
 * Gson-mapped snapshot of a gift collection round: counts, target, rewards, timestamps, the gift
 * itself and a list of best users. Every numeric field is boxed, so a key missing from the JSON
 * leaves null rather than 0. Callers of these getters therefore need a null check before unboxing.
 */
package app.live.model4;

import com.google.gson.annotations.SerializedName;
import com.normetra.app.live.lib_commons.model.GiftInfo;

import java.util.List;

public final class GiftRoundsInfo {
    @SerializedName("collect")
    private Integer collect;

    @SerializedName("finish_time")
    private Long finishTime;

    @SerializedName("gift")
    private GiftInfo gift;

    @SerializedName("gift_icon_url")
    private String giftIconUrl;

    @SerializedName("gift_id")
    private String giftId;

    @SerializedName("gift_nums")
    private Long giftNums;

    @SerializedName("rounds_id")
    private Integer roundsId;

    @SerializedName("target")
    private Integer target;

    @SerializedName("total_rounds_finish")
    private Integer totalRoundsFinish;

    @SerializedName("utime")
    private Long updateTime;

    @SerializedName("level")
    private Integer level;

    @SerializedName("ctime")
    private Long createTime;


    @SerializedName("anchor")
    private String anchor;

    @SerializedName("rounds_reward")
    private Integer roundsReward;

    @SerializedName("total_reward")
    private Integer totalReward;

    /**
     * Null when best_users is absent; getBestUsers returns this same list object, so changes made
     * through it affect this instance.
     */
    @SerializedName("best_users")
    private List<GiftRankUser> bestUsers;


    public final Integer getCollect() {
        return this.collect;
    }

    public final List<GiftRankUser> getBestUsers() {
        return this.bestUsers;
    }

    public final GiftInfo getGift() {
        return this.gift;
    }

    public final Long getGiftNums() {
        return this.giftNums;
    }

    /**
     * target and collect are boxed Integers, so comparing them with == compares references; unbox
     * them after a null check, or use equals.
     */
    public final Integer getTarget() {
        return this.target;
    }
    public final Integer getTotalRoundsFinish() {
        return this.totalRoundsFinish;
    }
    public final Integer getTotalReward() {
        return this.totalReward;
    }

    public final Integer getRoundsReward() {
        return this.roundsReward;
    }
}
