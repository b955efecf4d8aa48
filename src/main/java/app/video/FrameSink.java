package app.video;

import app.audio2.Timestamp;
import frame.Attachment;

import java.nio.ByteBuffer;

/**
 * Where the video encoder's codec queue (app.video.VideoEncoder) hands each encoded frame: its
 * bytes from offset for length, its attachment, its time, and whether it is the stream's last.
 */
public interface FrameSink {
    void submitFrame(ByteBuffer data, Attachment attachment, int offset, int length, Timestamp timestamp, boolean last);
}
