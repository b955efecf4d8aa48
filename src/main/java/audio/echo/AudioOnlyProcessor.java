/*
 * Accepts only audio PCM connections and consumes every buffer it receives without reading it:
 * checkFormat gates the format, and processBuffer reports success and releases the buffer.
 */
package audio.echo;

import app.state2.Format2;
import contracts.BufferSource;
import contracts.ConnectStatus;
import contracts.FrameInfo;
import app.codes.ResultCode;

import java.util.Vector;

public final class AudioOnlyProcessor extends ScoreFilter {

    public AudioOnlyProcessor(String name) {
        super(name);
    }

    @Override
    public final ConnectStatus checkFormat(Format2 fmt) {
        // Media type is checked first, so a non-audio format reports MAJOR_TYPE_NOT_MATCHED even
        // when its data kind is PCM.
        if (fmt.mediaType != Format2.MediaType2.AUDIO) {
            return ConnectStatus.MAJOR_TYPE_NOT_MATCHED;
        }
        if (fmt.dataKind != Format2.DataKind.PCM_DATA) {
            return ConnectStatus.SUB_TYPE_NOT_MATCHED;
        }
        return ConnectStatus.CONNECTED_SUCCESS;
    }

    @Override
    public final Vector<Format2> getSupportedFormats() {
        // A new empty Vector is returned on each call, so this element offers no preferred format.
        return new Vector<>();
    }

    @Override
    public final FrameInfo processBuffer(BufferSource buffer) {
        try {
            // The finally block releases the buffer on every return path, including an exception.
            FrameInfo status = ResultCode.SUCCESS;
            return status;
        } finally {
            buffer.release();
        }
    }
}
