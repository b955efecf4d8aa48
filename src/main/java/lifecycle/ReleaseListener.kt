package lifecycle

/** Told when its owner lets go of it. */
interface ReleaseListener {
    fun onRelease()
}
