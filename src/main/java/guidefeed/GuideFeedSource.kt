package guidefeed

/**
 * The guide feed source that the application's component hands out.
 */
interface GuideFeedSource
