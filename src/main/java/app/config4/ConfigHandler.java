package app.config4;

/**
 * Public face of GiftResource, so that the component outside this package can implement it.
 */
public interface ConfigHandler extends GiftResource {
}
