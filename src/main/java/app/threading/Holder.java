package app.threading;

/** The process's one Holder, made on first use by app.live.dispatch's getInstance(). */
public final class Holder {

    public static Holder instance;
}
