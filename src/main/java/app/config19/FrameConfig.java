package app.config19;

/**
 * The video encoder's output settings, fixed when built. The builder's keyFrameInterval becomes
 * iFrameInterval (seconds between key frames) and its mode becomes profile, the encoder's
 * bit-rate mode (0, 1 or 2; any other value leaves the codec's default).
 */
public final class FrameConfig {
    public final int width;
    public final int height;
    public final int frameRate;
    public final int bitRate;
    public final int iFrameInterval;
    /** The source rotation in degrees, handed on to the muxer. */
    public final int colorFormat;
    public final int profile;

    public FrameConfig(Builder builder) {
        this.width = builder.width;
        this.height = builder.height;
        this.frameRate = builder.frameRate;
        this.bitRate = builder.bitRate;
        this.iFrameInterval = builder.keyFrameInterval;
        this.colorFormat = builder.colorFormat;
        this.profile = builder.mode;
    }

    public static final class Builder {
        public int width;
        public int height;
        public int frameRate;
        public int bitRate;
        public int keyFrameInterval;
        public int colorFormat;
        public int mode;
    }
}
