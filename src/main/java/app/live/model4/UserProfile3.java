/*
 * Gson-mapped user profile with string fields for age, avatar, levels, country, gender, nickname,
 * role, uid and user type, plus fan, intimacy and decoration objects. Most strings start from
 * AppUtils.unscramble, but utype has no initializer and stays null when absent. getUserLevel and
 * isNobleUser combine utype with the two level strings to pick and parse a single level. The class
 * is open, and UserWealthProfile extends it.
 */
package app.live.model4;

import com.google.gson.annotations.SerializedName;
import com.normetra.app.live.lib_commons.model.FansInfo;
import com.normetra.app.live.lib_commons.model.bag.PersonalDecorationsData;
import com.normetra.app.live.lib_commons.model.user.IntimacyRelationInfo;

import kotlin.text.StringsKt;
import app.util3.AppUtils;

public class UserProfile3 {
    @SerializedName("age")
    private String age = AppUtils.unscramble("");
    @SerializedName("avatar_url")
    private String avatarUrl = AppUtils.unscramble("");
    @SerializedName("cash_level")
    private String cashLevel = AppUtils.unscramble("");
    @SerializedName("country")
    private String country = AppUtils.unscramble("");
    @SerializedName("gender")
    private String gender = AppUtils.unscramble("");
    @SerializedName("member_info")
    private FansInfo memberInfo;
    @SerializedName("intimacy_relation_info")
    private IntimacyRelationInfo intimacyInfo;
    @SerializedName("nickname")
    private String nickname = AppUtils.unscramble("");


    @SerializedName("role")
    private String role = AppUtils.unscramble("");
    @SerializedName("specie_level")
    private String specieLevel = AppUtils.unscramble("");
    @SerializedName("uid")
    private String uid = AppUtils.unscramble("");
    @SerializedName("utype")
    private String utype;
    @SerializedName("package_items")
    private PersonalDecorationsData packageItems;

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final String getUid() {
        return this.uid;
    }

    public final IntimacyRelationInfo getIntimacyInfo() {
        return this.intimacyInfo;
    }

    // Level parsed from specie_level or cash_level depending on the user type; -1 when missing or invalid.
    public final int getUserLevel() {
        // Noble users read only specieLevel, so a non-integer specieLevel yields -1 even when
        // cashLevel holds a number.
        if (this.isNobleUser()) {
            String specieLevel = this.specieLevel;
            if (specieLevel != null) {
                // toIntOrNull gives null for text that is not a base-10 int, such as "abc" or a
                // value beyond the int range; "12" returns 12.
                Integer intOrNull = StringsKt.toIntOrNull(specieLevel);
                if (intOrNull != null) {
                    return intOrNull;
                }
            }
            return -1;
        }
        String cashLevel = this.cashLevel;
        if (cashLevel != null) {
            Integer intOrNull2 = StringsKt.toIntOrNull(cashLevel);
            if (intOrNull2 != null) {
                return intOrNull2;
            }
        }
        return -1;
    }

    public final String getRole() {
        return this.role;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getGender() {
        return this.gender;
    }

    public final FansInfo getMemberInfo() {
        return this.memberInfo;
    }

    public final boolean isNobleUser() {
        // These are exact, case-sensitive matches against three fixed strings; a null utype
        // matches none of them and counts as not noble.
        return StringsKt.equals(this.utype, AppUtils.unscramble("thnacr_o"), false) || StringsKt.equals(this.utype, AppUtils.unscramble("chnacr_o"), false) || StringsKt.equals(this.utype, AppUtils.unscramble("lhnacr_o"), false);
    }

    public final PersonalDecorationsData getPackageItems() {
        return this.packageItems;
    }
}
