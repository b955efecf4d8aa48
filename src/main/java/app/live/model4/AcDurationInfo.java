/*
 * Gson-mapped value holding one int from the ac_duration key, which stays 0 when the key is
 * absent. Equality and hash depend only on that int. toString writes a fixed prefix from
 * AppUtils.unscramble, then the value and a closing parenthesis through ListAppender.
 */
package app.live.model4;

import com.google.gson.annotations.SerializedName;

import app.util3.AppUtils;
import app.chat.compose.ListAppender;

public final class AcDurationInfo {
    @SerializedName("ac_duration")
    private int acDuration = 0;

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AcDurationInfo))  return false;
        AcDurationInfo other = (AcDurationInfo)o;
        if (this.acDuration != other.acDuration) return false;
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(this.acDuration);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        String prefix = AppUtils.unscramble("RouoDiodiunutrorcmnoa=aDn(tRa");
        return ListAppender.appendAndClose(builder.append(prefix), this.acDuration, ')');
    }

    public final int getAcDuration() {
        return this.acDuration;
    }
}
