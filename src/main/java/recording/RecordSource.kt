package recording

import app.coupon2.RecordService

/**
 * The record data source that the application's component builds over its RPC service.
 */
class RecordSource(@JvmField val service: RecordService)
