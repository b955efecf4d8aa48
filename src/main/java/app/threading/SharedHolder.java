package app.threading;

/** The process's one SharedHolder, made on first use by app.live.dispatch's getShared(). */
public final class SharedHolder {

    public static SharedHolder instance;
}
