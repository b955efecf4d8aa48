package trigger

import app.fakecall2.TriggerService

/**
 * The trigger data source that the application's component builds over its RPC service.
 */
class TriggerSource(@JvmField val service: TriggerService)
