package settings2;

import app.audio2.Timestamp;
import app.config19.FrameConfig;
import app.media.api.Resolution;
import app.result2.CodecResult;
import app.session6.SessionConfig;
import app.session6.SessionDefaults;

/**
 * One export's settings and the parts built for it: the graph (source), the local source file
 * (title), the output file (path), the cache directory (label), the bit-rate factor (volume), the
 * largest output size (format), the highest frame rate (count) and the time range (minimum to
 * maximum); then the source node (channel), the video encoder settings (type) and the video
 * (kind) and audio (mode) chains.
 */
public final class TrackSettings {
    public Object source;
    public String title;
    public String path;
    public String label;
    public float volume;
    public Resolution format;
    public int count;
    public final Timestamp minimum = new Timestamp(0L);
    public final Timestamp maximum = new Timestamp(0L);
    public CodecResult channel;
    public FrameConfig type;
    public SessionDefaults kind;
    public SessionConfig mode;
}
