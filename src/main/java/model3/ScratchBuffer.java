package model3;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Map;

import app.marker.Marker;


public final class ScratchBuffer implements Marker {
    public Object buffer;
    public Object extra;

    public ScratchBuffer(String message, Map data) {
        this.buffer = message;
        this.extra = data;
    }

    /**
     * Any size other than 3 gets 4 * 2 = 8 floats copied into a direct native-order buffer of 8 *
     * 4 = 32 bytes; size 3 leaves both fields unset.
     */
    public ScratchBuffer(int coreSize) {
        if (coreSize != 3) {
            float[] temp = new float[4 * 2];
            this.buffer = temp;
            // put copies the array once and leaves position at 8, so readers must rewind, and
            // later array writes are not seen.
            FloatBuffer buffer = ByteBuffer.allocateDirect(temp.length * Float.BYTES)
                    .order(ByteOrder.nativeOrder())
                    .asFloatBuffer()
                    .put(temp);
            this.extra = buffer;
        }
    }

    public ScratchBuffer() {}
}
