package app.startup;

/**
 * A pay plug-in's second set-up step: PaySdk.init runs the implementation that the router holds
 * for this protocol, after PrimaryModule; with none registered the step is skipped.
 */
public interface SecondaryModule {
    void init();
}
