/*
 * Input for one media item: a readable stream, its path, its LocalMedia entry, and close to
 * release the stream.
 */
package media.compress;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.io.InputStream;

public interface MediaSource2
{
    InputStream openStream() throws IOException;
    String getPath();
    LocalMedia getMedia();
    void close();
}
