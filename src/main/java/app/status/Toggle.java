/*
 * Immutable flag value, compared and hashed by enabled, which defaults to false.
 */
package app.status;

import app.coroutine.BooleanAppender;
import app.util3.AppUtils;

public final class Toggle {

    public final boolean enabled;

    public Toggle() {
        this(false);
    }

    public Toggle(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Toggle)) return false;

        Toggle other = (Toggle) o;

        if (enabled != other.enabled) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on enabled, matching equals.
        return Boolean.hashCode(enabled);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The text is a prefix from AppUtils.unscramble, then BooleanAppender.finish adds the flag
        // and ')'.
        sb.append(AppUtils.unscramble("CIwsty=mrmehepKeocddwKhyra(okRc"));
        return BooleanAppender.finish(sb, enabled, ')');
    }
}
