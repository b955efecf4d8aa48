package app.media7;

import org.json.JSONObject;

/**
 * What one play of an effect video is drawn with: the sizes that the renderers map the picture
 * by, the two parts of each frame (size and crop) and the optional per-frame config. The field
 * names are the ones the renderers and tick listeners read: height and bitrate give the viewport,
 * width and rotation the decoded frame. A plain holder, filled by whoever parses the config.
 */
public final class PlaybackInfo {
   public int width;
   public int height;
   public int bitrate;
   public int rotation;
   /** The part of each frame that holds the picture. */
   public Rect2 size;
   /** The part of each frame that holds the alpha mask. */
   public Rect2 crop;
   /** True when the frames carry mixed-in sources that a tick listener draws over them. */
   public boolean hasAudio;
   /** The config that the sources and their frames are read from, a JSON object, or null. */
   public JSONObject format;
   /** The size of the decoded video picture that the mixed items' mask regions are given in. */
   public int canvasWidth;
   public int canvasHeight;
}
