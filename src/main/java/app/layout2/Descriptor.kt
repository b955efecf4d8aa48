package app.layout2

/**
 * What TextureRenderer hands its loader (AnimEffectView) when it asks for one item's text or
 * bitmap, or gives items back: the item, and the name the loader keys its caches by.
 */
class Descriptor(val item: LiveStreamFragment) {
    val name: String
        get() = item.name
}
