/*
 * Suspends the calling coroutine for 120 seconds, then returns without further action.
 */
package app.home.main.ui.pages.help

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

class ResetDelayCoroutine {
    suspend operator fun invoke() {
        delay(120.seconds)
    }
}
