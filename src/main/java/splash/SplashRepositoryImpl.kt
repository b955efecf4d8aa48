package splash

import app.splash3.SplashService

/**
 * The splash data source that the application's component builds over its RPC service.
 */
class SplashRepositoryImpl(@JvmField val service: SplashService) : SplashSource
