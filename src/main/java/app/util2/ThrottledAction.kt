package app.util2

import kotlin.jvm.internal.Ref

// Runs the action only when the interval has passed since the last run, or the clock went backwards.
internal class ThrottledAction(
    private val startTime: Ref.LongRef,
    private val intervalMillis: Long,
    private val action: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() {
        val current = System.currentTimeMillis()
        val diff = current - startTime.element
        // A gap equal to the interval still blocks. The stamp moves only after the action runs, so
        // blocked calls don't extend the wait.
        if (diff < 0 || diff > intervalMillis) {
            action()
            startTime.element = current
        }
    }
}
