package app.session6;

import app.audio.graph.EncoderFilter;
import app.audio.graph.MixerFilter;
import app.audio.graph.RangeFilter;
import app.audio2.Timestamp;
import app.result2.CodecBase;
import app.state2.NamedStateNode;

/**
 * The audio chain of an export: its graph, source (channel), mixer, muxer (store), the range
 * filter that keeps the samples from minDelay to maxDelay, and the encoder once it is linked.
 */
public final class SessionConfig {
    public Object graph;
    public CodecBase channel;
    public MixerFilter mixer;
    public NamedStateNode store;
    public final Timestamp minDelay = new Timestamp(0L);
    public final Timestamp maxDelay = new Timestamp(0L);
    public final RangeFilter rangeFilter = new RangeFilter(SessionConfig.class.getSimpleName());
    public EncoderFilter encoder;
}
