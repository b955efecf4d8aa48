package sinks;

/**
 * A media element that reports its stream's positions to the sinks attached to it.
 */
public interface SinkHolder {
    void attach(StreamSink sink);
}
