/*
 * Command holding a count read from the cnt key and an integer read from is_default, compared and
 * hashed by both fields.
 */
package app.live.notify2;

import com.google.gson.annotations.SerializedName;
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd;

import app.imageload.FieldPrinter;
import app.util3.AppUtils;
import pay.CharFieldHelper;

public final class GameType extends NotificationCmd {

    /**
     * Both fields are initialised to 0, the value kept when the JSON lacks the key.
     */
    @SerializedName("cnt")
    private int count = 0;
    @SerializedName("is_default")
    private int isDefault = 0;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GameType)) {
            return false;
        }
        GameType other = (GameType) o;
        if (count != other.count) {
            return false;
        }
        return isDefault == other.isDefault;
    }

    @Override
    public final int hashCode() {
        // The result is count * 31 + isDefault: count 2 with isDefault 1 gives 63. Different pairs
        // can collide, as (0, 31) and (1, 0) both give 31, but equals still tells them apart.
        int result = Integer.hashCode(count) * 31;
        return Integer.hashCode(isDefault) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.unscramble("SGuouatfneIoi(hnrmmNa=ft"));
        FieldPrinter.appendInt(builder, count, ",etD=asifl u");
        // isDefault and the closing ')' go to CharFieldHelper.appendAndBuild, which yields the
        // returned string.
        return CharFieldHelper.appendAndBuild(builder, isDefault, ')');
    }

    public int getCount() {
        return count;
    }


}
