package app.upload2;

import app.util3.AppUtils;
import app.util3.Logger2;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import pay.LongFieldAppender;

/**
 * Request body that streams a file, with its content type derived from the file name.
 */
public final class FileRequestBody extends RequestBody {
    public final File file;
    public final boolean isImage;

    public FileRequestBody(File fileValue) {
        super();
        this.file = fileValue;
        // The only constructor fixes this to true: the body is sent as a photo.
        this.isImage = true;
    }

    @Override
    public final long contentLength() throws IOException {
        // The length is read from the file at call time, so the file must not change between this
        // call and writeTo.
        return this.file.length();
    }

    @Override
    public final MediaType contentType() {
        File file2 = this.file;
        // name is used only in the log line. The MIME type comes from mimeTypeOf.
        String name = kotlin.text.StringsKt.substringAfterLast(file2.getName(), '.', AppUtils.unscramble("")).toLowerCase(Locale.ROOT);
        String imageType = MediaUploader.mimeTypeOf(file2.getName());
        Logger2.INSTANCE.d(AppUtils.unscramble("UdptaoUlli"), LongFieldAppender.append("fie l", new StringBuilder(), name, ",e:m yimTe p", imageType));
        return MediaType.Companion.get(imageType);
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        try {
            Source source = Okio.source(this.file);
            // The file is copied in chunks of up to 8192 bytes, and complete segments are pushed
            // on each pass. read returns -1 at end of file.
            while (source.read(sink.getBuffer(), 8192L) != -1L) {
                sink.emitCompleteSegments();
            }
        } catch (Exception e) {
            Logger2.INSTANCE.d(AppUtils.unscramble("UdptaoUlli"), AppUtils.unscramble("udoora rerl p") + e.getMessage());
            e.printStackTrace();
            // A missing file declares no length and sends nothing; a failed read fails the request.
            if (!(e instanceof FileNotFoundException)) {
                throw e;
            }
        }
    }
}
