package app.live.audit2

/**
 * Marks the live listeners of the feed (app.feed.PlaceholderListener); it has no members.
 */
interface LiveMarker
