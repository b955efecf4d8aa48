/*
 * Pairs a long sequence number with a PrivateRoomPermission payload. The default is sequence 0 and
 * a null payload.
 */
package model;

import app.camera.dispatch.FieldAppender;
import app.live.proto.PrivateRoomPermission;
import app.util3.AppUtils;

public final class Sequenced {

    public final long sequence;
    public final PrivateRoomPermission payload;

    public Sequenced() {
        this(0L, null);
    }

    public Sequenced(long sequence, PrivateRoomPermission payload) {
        this.sequence = sequence;
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Sequenced)) return false;

        Sequenced other = (Sequenced) o;

        if (sequence != other.sequence) return false;
        // The payload is compared with !=, that is, by reference, so two distinct payload objects
        // make the values unequal.
        if (payload != other.payload) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int h = Long.hashCode(sequence);
        // A null payload adds 0. With sequence 5 and null, the hash is 5 * 31 = 155.
        h = h * 31 + (payload == null ? 0 : payload.hashCode());
        return h;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("PtmintdaPsdierUuRsevi=e(miaprooo"));
        FieldAppender.appendLong(sb, sequence, ",moeir=ssnpi ");
        // StringBuilder.append(Object) writes "null" for a null payload, so toString does not
        // throw on the default value.
        sb.append(payload);
        sb.append(')');
        return sb.toString();
    }
}
