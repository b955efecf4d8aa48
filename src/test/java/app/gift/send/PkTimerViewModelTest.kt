package app.gift.send

import kotlinx.coroutines.Job
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PkTimerViewModelTest {

    @Test
    fun clearingCancelsARunningCountdownAndLeavesAFinishedOneInPlace() {
        val model = PkTimerViewModel()
        val running = Job()
        model.countdownJob = running
        model.clearResources()
        assertTrue(running.isCancelled)
        assertNull(model.countdownJob)

        val finished = Job().apply { complete() }
        model.countdownJob = finished
        model.clearResources()
        assertSame(finished, model.countdownJob)
    }
}
