/*
 * Immutable value holding an integer level, an integer timeout and five boolean states. equals,
 * hashCode and toString each cover all seven fields. A field added or removed must therefore
 * change in all three, so that equal objects keep equal hashes.
 */
package app.monitor;

import app.camera.dispatch.FieldAppender;

import Hashing.BooleanHashCombiner;

import app.coroutine.BooleanAppender;

import app.util3.AppUtils;

import app.format.IntFieldAppender;

public final class ConnectionState {

    public final int level;
    public final boolean muted;
    public final int timeout;
    public final boolean video;
    public final boolean audio;
    public final boolean speaker;
    public final boolean instance;


    /**
     * Parameters map to fields strictly by position: key to level, keepAlive to muted, timeout to
     * timeout, then keepAlive1 through keepAlive4 to video, audio, speaker and instance.
     */
    public ConnectionState(int key, boolean keepAlive, int timeout, boolean keepAlive1, boolean keepAlive2, boolean keepAlive3, boolean keepAlive4) {
        this.level = key;
        this.muted = keepAlive;
        this.timeout = timeout;
        this.video = keepAlive1;
        this.audio = keepAlive2;
        this.speaker = keepAlive3;
        this.instance = keepAlive4;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once. A null or non-ConnectionState argument fails the
        // instanceof test and returns false.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ConnectionState)) {
            return false;
        } else {
            ConnectionState connection = (ConnectionState) obj;


            // Fields are compared in declaration order, and the first mismatch returns false.
            if (this.level != connection.level) {
                return false;
            } else if (this.muted != connection.muted) {
                return false;
            } else if (this.timeout != connection.timeout) {
                return false;
            } else if (this.video != connection.video) {
                return false;
            } else if (this.audio != connection.audio) {
                return false;
            } else if (this.speaker != connection.speaker) {
                return false;
            }
            return this.instance == connection.instance;
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so level 2 starts the hash at 62. Each later
        // field is folded in by a combiner that is given the running hash and the multiplier 31.
        int hash = Integer.hashCode(this.level) * 31;
        hash = BooleanHashCombiner.combine(this.muted, hash, 31);
        hash = hashhelper.HashCombiner.combine(this.timeout, hash, 31);
        hash = BooleanHashCombiner.combine(this.video, hash, 31);
        hash = BooleanHashCombiner.combine(this.audio, hash, 31);
        hash = BooleanHashCombiner.combine(this.speaker, hash, 31);
        // The last field is added without a further multiply, so instance adds only
        // Boolean.hashCode's value to the sum.
        return Boolean.hashCode(this.instance) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.unscramble("NbsPsm=ebaoeVaowi(elTlripmryaeL"));
        // Each appender gets the builder, one field value and a fixed label string.
        IntFieldAppender.appendIntAndText(builder, level, ",n=ciro Ahs");
        FieldAppender.appendBooleanAndText(builder, muted, ",e=Tmep dyo");
        IntFieldAppender.appendIntAndText(builder, timeout, ",uosoP=Rhmis ");
        FieldAppender.appendBooleanAndText(builder, video, ",w eOsn=ir");
        FieldAppender.appendBooleanAndText(builder, audio, ",boknnhg=ec wuSdalaBoer");
        FieldAppender.appendBooleanAndText(builder, speaker, ",Snknd n=AasacgTi");
        // appendAndClose writes instance and then the closing parenthesis, finishing the string.
        return BooleanAppender.appendAndClose(builder, instance, ')');
    }
}
