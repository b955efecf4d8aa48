package app.startup;

/**
 * A pay plug-in's first set-up step: PaySdk.init runs the implementation that the router holds for
 * this protocol, after the context step; with none registered the step is skipped.
 */
public interface PrimaryModule {
    void init();
}
