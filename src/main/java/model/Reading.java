/*
 * Immutable record of two ints and two longs with field-by-field equality, hashing and a text
 * form. The default constructor sets all four fields to zero.
 */
package model;

import Hashing.LongHashCombiner;
import app.camera.dispatch.FieldAppender;
import app.util3.AppUtils;
import app.format.IntFieldAppender;
import app.util3.HashHelper;
import output.StringFieldPrinter;

public final class Reading {

    public final long stamp;
    public final int level;
    public final long offset;
    public final int kind;

    public Reading() {
        this(0, 0, 0L, 0L);
    }

    /**
     * Argument order differs from field order. new Reading(1, 2, 10L, 20L) gives level 1, kind 2,
     * stamp 10 and offset 20, so swapping same-typed arguments compiles but stores the wrong
     * fields.
     */
    public Reading(int level, int kind, long stamp, long offset) {
        this.stamp = stamp;
        this.level = level;
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Reading)) return false;

        Reading other = (Reading) o;

        if (stamp != other.stamp) return false;
        if (level != other.level) return false;
        if (offset != other.offset) return false;
        if (kind != other.kind) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from stamp's hash times 31. HashHelper then folds in level, LongHashCombiner
        // folds in offset, and kind's hash is added. Only compared fields are used, so equal
        // readings hash alike.
        int h = Long.hashCode(stamp) * 31;
        h = HashHelper.combineInt(level, h, 31);
        h = LongHashCombiner.combine(offset, h, 31);
        return Integer.hashCode(kind) + h;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Fields print in the order stamp, level, offset, kind, after a prefix from
        // AppUtils.unscramble, and the text closes with ')'.
        sb.append(AppUtils.unscramble("FmuiuR(=enawertleGsn"));
        FieldAppender.appendLong(sb, stamp, ",euwe sn=tiRlr");
        IntFieldAppender.appendIntAndText(sb, level, ",eols= r");
        FieldAppender.appendLong(sb, offset, ",eule ss=toRlr");
        return StringFieldPrinter.appendLast(sb, kind, ')');
    }
}
