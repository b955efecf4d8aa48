package holder

/**
 * One replaceable reference: GLTextureView2's render thread keeps its event queue here, so that
 * clearPendingEvents can swap in a fresh queue that every reader then sees.
 */
class CharacteristicsReader<T : Any> {
    lateinit var queue: T
}
