/*
 * Immutable triple of booleans with field-by-field equality, hashing and a text form. Unlike the
 * neighbouring value types, it has no default constructor.
 */
package state;

import Hashing.BooleanHashCombiner;
import app.camera.dispatch.FieldAppender;
import app.coroutine.BooleanAppender;
import app.util3.AppUtils;

public final class TriState {

    public final boolean first;
    public final boolean second;
    public final boolean third;

    public TriState(boolean first, boolean second, boolean third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TriState)) return false;

        TriState other = (TriState) o;

        if (first != other.first) return false;
        if (second != other.second) return false;
        if (third != other.third) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so first = true starts at
        // 38161. BooleanHashCombiner then folds in second with 31, and third's hash is added.
        int h = Boolean.hashCode(first) * 31;
        h = BooleanHashCombiner.combine(second, h, 31);
        return Boolean.hashCode(third) + h;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // After the AppUtils.unscramble prefix, first and second are appended with their
        // separators by FieldAppender.appendBoolean, and BooleanAppender.finish adds third and
        // ')'.
        sb.append(AppUtils.unscramble("Otnecumasweieah(TSlri=lttesRpatr"));
        FieldAppender.appendBoolean(sb, first, ",ev=li ");
        FieldAppender.appendBoolean(sb, second, ",ll=ca ");
        return BooleanAppender.finish(sb, third, ')');
    }
}
