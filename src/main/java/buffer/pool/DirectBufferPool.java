package buffer.pool;

import java.nio.ByteBuffer;

import app.state2.Format2;
import audio.AudioConfig;
import contracts.Mergeable;

/**
 * The pool of direct byte buffers that a pin gets when it asks for nothing else. A slot's size
 * follows the format: 100 ms of PCM audio, a YUV 4:2:0 frame of a sized video, 64 KiB for other
 * bytes; surfaces and textures carry no bytes. Sizes are rounded up to the pool's alignment.
 */
public class DirectBufferPool extends BufferPool {

    public static class DirectSlot extends BufferPool.Slot {
        public DirectSlot(BufferPool pool, Format2 format, int index, Mergeable state) {
            super(pool, format, index, state);
            int bytes = bytesFor(format);
            if (bytes > 0) {
                int align = Math.max(1, pool.alignment);
                buffer = ByteBuffer.allocateDirect((bytes + align - 1) / align * align);
            }
        }
    }

    @Override
    public BufferPool.Slot createSlot(int index, Format2 format) {
        return new DirectSlot(this, format, index, null);
    }

    static int bytesFor(Format2 format) {
        if (format == null) {
            return 0;
        }
        switch (format.dataKind) {
            case SURFACE_WINDOW:
            case TEXTURE_NORMAL:
            case TEXTURE_EXTERNAL:
            case TEXTURE_NORMAL_BY_LIVE_STREAM:
            case TEXTURE_EXTERNAL_BY_LIVE_STREAM:
                return 0;
            case PCM_DATA:
                AudioConfig audio = format.audioConfig;
                return audio.sampleRate * Math.max(1, audio.channelCount) * audio.encoding.bytesPerSample() / 10;
            default:
                if (format.mediaType == Format2.MediaType2.VIDEO && format.size.first > 0 && format.size.second > 0) {
                    return format.size.first * format.size.second * 3 / 2;
                }
                return 64 * 1024;
        }
    }
}
