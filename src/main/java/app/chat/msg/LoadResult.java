/*
 * Abstract result type whose Loaded case is a value holding an enabled flag and a count, with
 * equality, hash and text form over both.
 */
package app.chat.msg;

import app.text.BooleanFieldPrinter;
import app.util3.AppUtils;
import pay.CharFieldHelper;

public abstract class LoadResult {

    public static final class Loaded extends LoadResult {
        public final boolean enabled;
        public final int count;

        public Loaded(boolean enabled, int count) {
            this.enabled = enabled;
            this.count = count;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loaded)) {
                return false;
            }
            Loaded other = (Loaded) obj;
            if (this.enabled != other.enabled) {
                return false;
            }
            return this.count == other.count;
        }

        @Override
        public final int hashCode() {
            // For example, enabled true with count 3 gives 1231 * 31 + 3 = 38164, since
            // Boolean.hashCode(true) is 1231.
            return Integer.hashCode(this.count) + (Boolean.hashCode(this.enabled) * 31);
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(AppUtils.unscramble("Deuatec(sloR=noAecencrtte"));
            BooleanFieldPrinter.appendField(builder, this.enabled, ",ege=teolt edreirdRPe");
            // The count is appended together with the closing parenthesis.
            return CharFieldHelper.appendLast(builder, this.count, ')');
        }
    }
}
