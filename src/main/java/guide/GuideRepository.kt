package guide

import app.guide.GuideService

/**
 * The guide data source that the application's component builds over its RPC service.
 */
class GuideRepository(@JvmField val service: GuideService) : GuideSource
