/*
 * Holds one image's compression inputs: output file, source, format flag, quality (0 or less
 * becomes 80) and dimensions. Width and height come from the media when both are positive.
 * Otherwise only the bounds are decoded from a freshly opened stream, which reads the size without
 * allocating pixels.
 */
package media.compress;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;

public final class ImageSource
{
    public final File outputFile;
    public final MediaSource2 source;
    public final boolean png;
    public int quality;
    public int width;
    public int height;

    public ImageSource( MediaSource2 src,  File outputFile,  boolean compressToPng, int quality) throws IOException
    {
        this.outputFile = outputFile;
        this.source = src;
        this.png = compressToPng;
        this.quality = quality > 0 ? quality : 80;

        if (src.getMedia() != null && src.getMedia().getWidth() > 0 && src.getMedia().getHeight() > 0)
        {
            width = src.getMedia().getWidth();
            height = src.getMedia().getHeight();
        }
        else
        {
             BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 1;
            BitmapFactory.decodeStream(src.openStream(), null, options);
            width = options.outWidth;
            height = options.outHeight;
        }
    }


}
