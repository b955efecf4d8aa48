/*
 * Base source that keeps at most one open stream: openStream closes the previous stream and then
 * picks a new one from the media's path. It casts itself to LocalMediaSource, so every subclass
 * must be that type, and it uses that builder's context for content URIs.
 */
package media.compress;

import android.net.Uri;
import android.text.TextUtils;

import app.chat.helper.ChatMessageHelper;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class StreamMediaSource implements MediaSource2 {
    /**
     * The stream last returned by openStream, or null after close.
     */
    public InputStream stream;

    @Override
    public final void close() {
        if ( stream != null) {
            try {
                stream.close();
            } catch ( IOException e) {
            } finally {
                stream = null;
            }
        }
    }

    @Override
    public final  InputStream openStream() throws IOException {
        this.close();
        LocalMediaSource localSource = (LocalMediaSource) this;
         LocalMedia media = localSource.media;
        InputStream inputStream;
        // Link paths for media not yet compressed read from androidQToPath when it is set, and
        // through the ContentResolver otherwise.
        if (ChatMessageHelper.isLinkPath(media.getPath()) && !media.isCompressed()) {
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                inputStream = new FileInputStream(media.getAndroidQToPath());
            } else {
                inputStream = localSource.builder.context.getContentResolver().openInputStream(Uri.parse(media.getPath()));
            }
        }

        else if (ChatMessageHelper.isHttpUrl(media.getPath())) {
            // HTTP URLs open nothing, so callers receive a null stream.
            inputStream = null;
        } else {
            // Any other path opens a file: the compress path for compressed media, the plain path
            // otherwise.
            inputStream = new FileInputStream(media.isCompressed() ? media.getCompressPath() : media.getPath());
        }

        stream = inputStream;
        return inputStream;
    }
}
