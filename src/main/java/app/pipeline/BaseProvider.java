package app.pipeline;

/**
 * What a Pipeline's prepare and start hand back; no caller reads a member of it.
 */
public interface BaseProvider {}
