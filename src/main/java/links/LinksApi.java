/*
 * Marker type for link collections; it declares no methods.
 */
package links;

public interface LinksApi {}
