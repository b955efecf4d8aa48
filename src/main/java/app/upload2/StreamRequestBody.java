/*
 * Streams an InputStream as an OkHttp request body with the given MIME type, copying it to the
 * sink in 8192-byte chunks until read returns -1. The length is reported as -1 (unknown), so
 * OkHttp can't send a fixed Content-Length for this body. writeTo consumes the stream and does not
 * close it; the caller keeps ownership.
 */
package app.upload2;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import app.util3.Logger2;
import util.StringDecoder2;

public final class StreamRequestBody extends RequestBody {
    public final String mimeType;
    public final InputStream stream;

    public StreamRequestBody(InputStream inputStream, String mimeType) {
        this.mimeType = mimeType;
        this.stream = inputStream;
    }

    @Override
    public final long contentLength() throws IOException {
        // -1 means the length is unknown to OkHttp.
        return -1;
    }

    @Override
    public final MediaType contentType() {
        // MediaType.get throws IllegalArgumentException if mimeType is not a well-formed media
        // type.
        return MediaType.Companion.get(this.mimeType);
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            while (true) {
                // read may return fewer bytes than the buffer holds; only that count is written.
                int read = this.stream.read(buffer);
                if (read == -1) {
                    break;
                }
                sink.write(buffer, 0, read);
            }
        } catch (Exception e) {
            // Logs and prints the failure, then rethrows so the request that is writing this body
            // fails.
            Logger2.INSTANCE.d(StringDecoder2.decode("UdptaoUlli"), StringDecoder2.decode("udoora rerl p") + e.getMessage());
            e.printStackTrace();
            throw e;
        }
    }
}
