package app.upload2;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import app.util3.Logger2;
import util.StringDecoder2;

/**
 * Request body that streams a file from disk. Its content type is built from the file name's
 * extension.
 */
public final class FileRequestBody extends RequestBody {
    public final File file;
    public final boolean isImage;

    public FileRequestBody(File file) {
        this.file = file;
        // The only constructor fixes this to true, so contentType always takes the first branch of
        // each conditional.
        this.isImage = true;
    }

    @Override
    public final long contentLength() throws IOException {
        // The length is read here, separately from writeTo, so the file must not change size
        // between the two calls.
        return this.file.length();
    }

    @Override
    public final MediaType contentType() {
        String name = this.file.getName();
        String extension;
        int dotIndex = rVa.n7_2.aiG(name, StringDecoder2.decode("."), 6);
        // With a non-negative index, the text after it is used in its original case. Only the
        // other branch lowercases.
        if (dotIndex >= 0) {
            extension = name.substring(dotIndex + 1);
        } else {
            extension = rVa.n7_2.at8(name, StringDecoder2.decode("")).toLowerCase(Locale.ROOT);
        }
        Logger2.INSTANCE.d(StringDecoder2.decode("UdptaoUlli"), new StringBuilder().append(StringDecoder2.decode(this.isImage ? "phtoo" : "file")).append(' ').append(extension).toString());
        return MediaType.Companion.get(new StringBuilder().append(StringDecoder2.decode(this.isImage ? "imgea" : "acnapoipitl")).append('/').append(extension).toString());
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        try {
            Source source = Okio.source(this.file);
            // Reads at most 8192 bytes per pass and emits full segments, so the whole file is
            // never held in memory.
            while (source.read(sink.getBuffer(), 8192) != -1) {
                BufferedSink bufferedSink = sink;
                bufferedSink.emitCompleteSegments();
            }
        } catch (Exception e) {
            Logger2.INSTANCE.d(StringDecoder2.decode("UdptaoUlli"), StringDecoder2.decode("udoora rerl p") + e.getMessage());
            e.printStackTrace();
        }
    }
}
