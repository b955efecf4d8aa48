/*
 * Packs a status and three 16-bit values into one long and reads them back through the FrameInfo
 * accessors. isKeyFrame serves as the success test against ResultCode.SUCCESS.
 */
package app.state2;

import app.marker.Marker;

import contracts.FrameInfo;

import app.codes.ResultCode;

public abstract class PackedResult implements FrameInfo, Marker {

    public final long packed;

    public PackedResult(ResultCode state, short codecIndex, short h, short w) {
        this(state.height(), codecIndex, h, w);
    }

    @Override
    public final short width() {
        return (short)(packed & 0xFFFF);
    }

    @Override
    public final short height() {
        return (short)((packed >> 48) & 0xFFF);
    }

    @Override
    public final short rowStride() {
        return (short)((packed >> 16) & 0xFFFF);
    }

    @Override
    public final short planeCount() {
        return (short)((packed >> 32) & 0xFFFF);
    }

    @Override
    public final boolean isKeyFrame() {
        return height() == ResultCode.SUCCESS.height();
    }

    @Override
    public final String toString() {
        return Long.toString(packed);
    }

    @Override
    public final long timestamp() {
        return packed;
    }

    public PackedResult(long info ,short codecIndex, short h, short w) {
        long xxxx = (info & 0xFFF);
        // Bits 48-59 hold the low 12 bits of info, 32-47 codecIndex, 16-31 h and 0-15 w. So width
        // returns w, rowStride returns h, planeCount returns codecIndex, and height returns the
        // status. Masking with 0xFFFFL stops a negative short from sign-extending into higher
        // fields: w = -1 adds only 0xFFFF.
        packed = xxxx << 48 | (codecIndex & 0xFFFFL) << 32 | ((h & 0xFFFFL) << 16) | (w & 0xFFFFL);
    }
}
