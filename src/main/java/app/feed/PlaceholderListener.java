/*
 * Implements LiveMarker with an empty body and contributes only the interface type.
 */
package app.feed;

import app.live.audit2.LiveMarker;

public final class PlaceholderListener implements LiveMarker {
}
