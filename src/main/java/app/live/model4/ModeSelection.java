/*
 * Gson-mapped pair of a mode_type int and a selected flag, compared by value. toString builds a
 * fixed prefix, then the mode type with a field label through FieldPrinter, then the flag and ')'
 * through BooleanAppender.
 */
package app.live.model4;

import com.google.gson.annotations.SerializedName;

import app.coroutine.BooleanAppender;
import app.imageload.FieldPrinter;
import app.util3.AppUtils;

public final class ModeSelection {
    @SerializedName("mode_type")
    private int modeType;
    @SerializedName("selected")
    private boolean selected;

    public final int getModeType() {
        return this.modeType;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ModeSelection))  return false;
        ModeSelection other = (ModeSelection)o;
        if (this.modeType != other.modeType) return false;
        if (this.selected != other.selected) return false;
        return true;
    }

    public int hashCode() {
        int result = Integer.hashCode(this.modeType);
        // Example: modeType 2 with selected true gives 2*31 + 1231 = 1293; with selected false it
        // gives 62 + 1237 = 1299.
        return result * 31 + Boolean.hashCode(this.selected);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.unscramble("MysdeTtTdiypoeeLo=emp("));
        FieldPrinter.appendField(builder, this.modeType, ",e=csde lte");
        return BooleanAppender.appendAndClose(builder, this.selected, ')');
    }


}
