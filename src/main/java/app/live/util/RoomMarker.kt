package app.live.util

/**
 * Marks the room callbacks of the feed (app.feed.NoOpCallback); it has no members.
 */
interface RoomMarker
