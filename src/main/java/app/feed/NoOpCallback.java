/*
 * Implements RoomMarker with an empty body, so it adds nothing beyond the interface type.
 */
package app.feed;

import app.live.util.RoomMarker;

public final class NoOpCallback implements RoomMarker {
}
