package app.notify;

/**
 * Public face of NotifyProvider, so that the component outside this package can implement it.
 */
public interface NotifyHandler extends NotifyProvider {
}
