package app.pipeline;

/**
 * Listener type accepted by Pipeline.setStatusChangedListener.
 */
public interface StatusChangedListener {}
