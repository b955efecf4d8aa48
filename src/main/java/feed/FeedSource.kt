package feed

import app.balance.FeedService

/**
 * The feed data source that the application's component builds over its RPC service.
 */
class FeedSource(@JvmField val service: FeedService)
