package app.threading;

/** Holds the process's one MainDispatcher, made on first use. */
public final class MainHandlerHolder {

    public static MainDispatcher instance;
}
