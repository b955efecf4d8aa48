package app.bridge6;

/**
 * Where a handler marked with DispatchOn runs: CURRENT on the caller's thread, MAIN on the main
 * thread.
 */
public enum DispatchMode {
    CURRENT,
    MAIN
}
