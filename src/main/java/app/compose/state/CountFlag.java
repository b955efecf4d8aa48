/*
 * Immutable value pairing an int level with an enabled flag. equals and hashCode both use exactly
 * these two fields, so equal instances always hash alike and can act as map keys.
 */
package app.compose.state;

import app.coroutine.BooleanAppender;
import app.imageload.FieldPrinter;
import app.util3.AppUtils;

public final class CountFlag {

    public final int level;

    public final boolean enabled;

    public CountFlag(int level, boolean enabled) {
        this.level = level;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountFlag)) {
            return false;
        }
        CountFlag other2 = (CountFlag) other;
        if (this.level != other2.level) {
            return false;
        }
        return this.enabled == other2.enabled;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the hash of level plus Boolean.hashCode of the flag. For level 2
        // with enabled true, that is 62 + 1231 = 1293.
        int iHashCode = Integer.hashCode(this.level) * 31;
        return Boolean.hashCode(this.enabled) + iHashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The prefix, the level and then the flag are appended in that order. BooleanAppender
        // appends the flag and the closing ')' and returns the finished text.
        sb.append(AppUtils.unscramble("AnkTv=cMeeecleyueuiia(dapT"));
        FieldPrinter.appendField(sb, this.level, ",b eanl=ed");
        return BooleanAppender.appendAndClose(sb, this.enabled, ')');
    }
}
