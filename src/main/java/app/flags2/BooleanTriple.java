/*
 * Value object for three boolean flags, with field-by-field equality, a hash built from the flags,
 * and a text form built through helper appenders.
 */
package app.flags2;

import app.camera.dispatch.FieldAppender;

import adv.BooleanHashCombiner;

import app.coroutine.BooleanAppender;

import app.util3.AppUtils;

public final class BooleanTriple {

    public final boolean enabled;
    public final boolean pinned;
    public final boolean visible;

    /**
     * Arguments come in the order enabled, visible, pinned, which differs from the order the
     * fields are declared in.
     */
    public BooleanTriple(
            final boolean enabled,
            final boolean visible,
            final boolean pinned) {
        this.enabled = enabled;
        this.visible = visible;
        this.pinned = pinned;
    }

    /**
     * Returns true only for another BooleanTriple whose three flags all match. Because the class
     * is final, no subclass instance can reach the cast.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BooleanTriple)) {
            return false;
        } else {
            final BooleanTriple booleantriple = (BooleanTriple) obj;
            if (this.enabled != booleantriple.enabled) {
                return false;
            } else if (this.visible != booleantriple.visible) {
                return false;
            } else if (this.pinned != booleantriple.pinned) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from enabled's hash times 31, lets BooleanHashCombiner.combine fold in visible
        // with that value and 31, and then adds pinned's hash.
        int hashcode = Boolean.hashCode(this.enabled) * 31;
        int combined = BooleanHashCombiner.combine(this.visible, hashcode, 31);
        return Boolean.hashCode(this.pinned) + combined;
    }

    @Override
    public final String toString() {
        // Writes a fixed prefix, then appends enabled and visible through FieldAppender.
        // BooleanAppender appends pinned with ')' as its last argument and returns the final
        // string.
        final StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("UfeaeaIgshvo(ToirlumCknFDie=rr"));
        FieldAppender.appendValue(sb, this.enabled, ",mT=DeshIekrmia ");
        FieldAppender.appendValue(sb, this.visible, ",uleiChso=o TlareDm");
        return BooleanAppender.appendAndClose(sb, this.pinned, ')');
    }
}
