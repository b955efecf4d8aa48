/*
 * Immutable value of two ints and a long, all zero by default, with field-by-field equality,
 * hashing and a text form.
 */
package geometry;

import app.util3.AppUtils;
import app.format.IntFieldAppender;
import app.util3.HashHelper;
import app.chat.compose.ListAppender;

public final class Coordinate {

    public final int row;
    public final int column;
    public final long elapsed;

    public Coordinate() {
        this(0, 0, 0L);
    }

    public Coordinate(int row, int column, long elapsed) {
        this.row = row;
        this.column = column;
        this.elapsed = elapsed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Coordinate)) return false;

        Coordinate other = (Coordinate) o;

        if (row != other.row) return false;
        if (column != other.column) return false;
        if (elapsed != other.elapsed) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Row 2 gives 62 here. Column is then folded in by HashHelper.combineInt with 31, and
        // elapsed's hash is added last. Each step uses only fields that equals compares, so equal
        // values hash alike.
        int h = Integer.hashCode(row) * 31;
        h = HashHelper.combineInt(column, h, 31);
        return Long.hashCode(elapsed) + h;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // After the AppUtils.unscramble prefix, row and column are appended with separator text by
        // IntFieldAppender, and ListAppender.appendLast adds elapsed and ')'.
        sb.append(AppUtils.unscramble("RsPFCeryfoehltewrgcriaAeip=sTrfce(rpLth"));
        IntFieldAppender.appendIntAndText(sb, row, ",rc=AiptfeAtvlc ");
        IntFieldAppender.appendIntAndText(sb, column, ",rficffelESAtpvt =ccee");
        return ListAppender.appendLast(sb, elapsed, ')');
    }
}
