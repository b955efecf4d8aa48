package notify

import app.currency.StreamService

/**
 * The notify data source that the application's component builds over its RPC service.
 */
class NotifyRepository(@JvmField val service: StreamService) : NotifySource
