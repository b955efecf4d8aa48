/*
 * Wraps a single boolean as a Value, and equality, hashing and the text form all depend only on
 * that flag. Two instances holding the same flag compare equal and hash alike.
 */
package app.dialog3;

import app.coroutine.BooleanAppender;

import app.util3.AppUtils;

public interface Value {

    public static final class BooleanValue implements Value {
        public final boolean value;

        public BooleanValue(boolean value) {
            this.value = value;
        }

        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof BooleanValue) {
                    BooleanValue that = (BooleanValue) other;
                    return this.value == that.value;
                }

                return false;
            } else {
                return true;
            }
        }

        public final int hashCode() {
            // Delegating to Boolean's hash keeps hashCode consistent with equals, because true and
            // false each map to one fixed hash.
            return (Boolean.valueOf(this.value)).hashCode();
        }

        public final String toString() {
            return BooleanAppender.appendBoolean(new StringBuilder(AppUtils.unscramble("DsstiAih=amids(us")), this.value, ')');
        }
    }
}
