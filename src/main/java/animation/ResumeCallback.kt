package animation

/**
 * Told once a transition's view has finished its part, so the one waiting on it (awaitAnimation)
 * goes on.
 */
fun interface ResumeCallback {
    operator fun invoke()
}
