package muser

import app.muser.ActionStreamService

/**
 * The muser source that the application's component builds over the muser RPC service (the one
 * service of the muser package; the remote source of index 30 is built over it too).
 */
class MuserRepository(@JvmField val service: ActionStreamService) : MuserSource
