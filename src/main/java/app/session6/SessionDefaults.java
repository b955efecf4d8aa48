package app.session6;

import app.audio.graph.MixerFilter;
import app.audio.graph.RangeFilter;
import app.audio2.Timestamp;
import app.config19.FrameConfig;
import app.state2.NamedStateNode;
import contracts.Stream;

/**
 * The video chain of an export: its graph (handlerRef), source (clockRef), mixer (graphRef, null
 * without audio), muxer (storeRef), encoder settings (sessionInfo) and the range filter that keeps
 * the frames from minDelayDefault to maxDelayDefault.
 */
public final class SessionDefaults {
    public Object handlerRef;
    public Stream clockRef;
    public MixerFilter graphRef;
    public NamedStateNode storeRef;
    public FrameConfig sessionInfo;
    public final Timestamp minDelayDefault = new Timestamp(0L);
    public final Timestamp maxDelayDefault = new Timestamp(0L);
    public final RangeFilter rangeFilter = new RangeFilter(SessionDefaults.class.getSimpleName());
}
