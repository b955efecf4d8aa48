package org.acra.reporter;

/**
 * Stand-in for the ANR tracer of the crash reporter's modified build (the served ACRA 5.11.3 has
 * none): only the listener type that the app hands to its crash configuration (AcraConfig and
 * ConfigBuilder's anrTracer). Nothing here detects ANRs, so the listener is never called.
 */
public final class SignalAnrTracer {

    /** Told when an ANR is seen: y with the start and stop information, ab when it is over. */
    public interface aB {
        void ab(String anrStopInfo);

        void y(String anrStartInfo, String anrStopInfo);
    }
}
