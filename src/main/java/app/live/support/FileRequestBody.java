package app.live.support;

import app.engine.EngineLogger;
import app.util3.AppUtils;
import app.util3.Logger2;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Streams a file from disk as an OkHttp body. The length is read from the file each time
 * contentLength is called.
 */
public final class FileRequestBody extends RequestBody {
    public final File file;

    public FileRequestBody(File file) {
        super();
        this.file = file;
    }

    @Override
    public long contentLength() throws IOException {
        return this.file.length();
    }

    @Override
    public MediaType contentType() {
        String name = this.file.getName();
        // A negative index means there was no match, and a fixed fallback extension is used. The
        // media type is a fixed prefix joined with the extension.
        int index = name.lastIndexOf(AppUtils.unscramble("."));
        String ext = index >= 0
                ? name.substring(index + 1)
                : AppUtils.unscramble("pgn");
        EngineLogger.log("p htoo", ext, AppUtils.unscramble("molgm-s"));
        return MediaType.Companion.get(AppUtils.unscramble("i/mgea").concat(ext));
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Copies up to 8192 bytes per read and emits the complete segments each time, so the
        // buffer does not grow to the whole file. A read of -1 marks the end. Exceptions are
        // logged and rethrown.
        try (Source source = Okio.source(this.file)) {
            while (true) {
                if (source.read(sink.buffer(), 8192L) == -1) {
                    return;
                }
                sink.emitCompleteSegments();
            }
        } catch (Exception e) {
            Logger2.log(AppUtils.unscramble("molgm-s"), AppUtils.unscramble("udoora rerl p") + e.getMessage());
            e.printStackTrace();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }
}
