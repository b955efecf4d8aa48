/*
 * UserProfile3 extended with an income_beans int, which is returned as a string formatted by
 * LongFormatter.
 */
package app.live.model4;

import com.google.gson.annotations.SerializedName;

import app.util.LongFormatter;

public final class UserWealthProfile extends UserProfile3 {
    @SerializedName("income_beans")
    private int incomeBeans;

    public final String getIncomeBeans() {
        return LongFormatter.format(this.incomeBeans);
    }
}
