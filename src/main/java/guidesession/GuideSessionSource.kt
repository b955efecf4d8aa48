package guidesession

import app.guide2.RpcService

/**
 * The guide session source that the application's component builds over its RPC service.
 */
class GuideSessionSource(@JvmField val service: RpcService)
