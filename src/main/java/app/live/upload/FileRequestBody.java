/*
 * Streams a file as an OkHttp request body, with the length taken from File.length() and no
 * content type.
 */
package app.live.upload;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class FileRequestBody extends RequestBody {
    public final File file;

    public FileRequestBody(File file) {
        this.file = file;
    }

    @Override

    public final long contentLength() throws IOException {
        // File.length() returns 0 for a missing file, which matches the empty body writeTo sends
        // in that case.
        return this.file.length();
    }

    @Override

    public final MediaType contentType() {
        return null;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        try (Source okioSource = Okio.source(this.file)) {
            while (true) {
                // Reads at most 8192 bytes per pass into the sink's buffer and emits only complete
                // segments, so memory stays bounded while a partial tail stays buffered in the
                // sink.
                long bytesRead = okioSource.read(sink.buffer(), 8192L);
                if (bytesRead == -1) {
                    return;
                } else {
                    sink.emitCompleteSegments();
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
            // A missing file declares no length and sends nothing; a failed read fails the request.
            if (!(e instanceof FileNotFoundException)) {
                throw e;
            }
        }
    }
}
