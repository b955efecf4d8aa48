package app.media2;

/**
 * Public face of MediaProvider, so that the component outside this package can implement it.
 */
public interface MediaHandler extends MediaProvider {
}
