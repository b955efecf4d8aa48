/*
 * Immutable pair of a FreeTimesExhausted session and an int count. equals compares the session by
 * reference and the count by value.
 */
package app.model;

import app.banner.FreeTimesExhausted;
import app.util3.AppUtils;

import pay.LongFieldAppender;

public final class Options {

    public final FreeTimesExhausted session;

    public final int count;

    public Options() {
        this((FreeTimesExhausted) null, 3, 0);
    }

    public Options(FreeTimesExhausted session, int count) {
        this.session = session;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Options)) {
            return false;
        }
        Options options = (Options) obj;
        return this.session == options.session && this.count == options.count;
    }

    @Override
    public final int hashCode() {
        // The hash is count + 31 * session.hashCode(), calling hashCode on the session directly.
        return Integer.hashCode(this.count) + (this.session.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return LongFieldAppender.append(new StringBuilder().append(AppUtils.unscramble("Gaansemxtteop__sCigeedDitahfielr=RhCuftt(see")).append(this.session).append(AppUtils.unscramble(",emfT ie=srmeI")), this.count, ')');
    }

    /**
     * Bit 0 of i selects IM_FREE_TIMES_EXHAUSTED_NONE in place of baseMessage, and count is set to
     * 0 here. Example: the no-arg constructor passes i = 3, so the session is NONE and count is 0.
     */
    public Options(FreeTimesExhausted baseMessage, int i, int i2) {
        this((i & 1) != 0 ? FreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_NONE : baseMessage, 0);
    }
}
