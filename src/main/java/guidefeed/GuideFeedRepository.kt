package guidefeed

import app.proto.service.FeedStreamService

/**
 * The guide feed data source that the application's component builds over its RPC service.
 */
class GuideFeedRepository(@JvmField val service: FeedStreamService) : GuideFeedSource
