package item

import api.freecard.PublishSource

/**
 * The item data source that the application's component builds over its RPC service.
 */
class ItemRepository(@JvmField val service: PublishSource) : ItemSource
