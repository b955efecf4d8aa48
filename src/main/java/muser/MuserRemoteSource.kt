package muser

import app.muser.ActionStreamService

/**
 * The muser action data source that the application's component builds over its RPC service.
 */
class MuserRemoteSource(@JvmField val service: ActionStreamService) : MuserDataSource
