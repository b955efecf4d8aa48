package video.decoder;

import app.audio2.Timestamp;

import java.nio.ByteBuffer;

/**
 * What a decoder's codec thread hands its owner: each decoded output buffer (processInput, whose
 * answer says what becomes of the buffer), each output time (deliver), and the news that the
 * codec can take input again (onInputAvailable).
 */
public interface FrameSink {

    /** What the codec thread does with a decoded output buffer. */
    enum FrameAction {
        /** Released without rendering. */
        DROP,
        /** Kept, to be rendered to the output surface when the owner asks. */
        RETAIN
    }

    /** One input entry for the codec: its size and time, whether it holds data, and end of stream. */
    final class InputInfo {
        public final Timestamp timestamp = new Timestamp(0L);
        public int size;
        public boolean valid;
        public boolean eos;
    }

    FrameAction processInput(ByteBuffer buffer, int offset, int length, int flags, Timestamp time);

    boolean deliver(Timestamp time);

    void onInputAvailable();
}
