package app.coroutine.util

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ExclusiveJobRunnerTest {

    @Test
    fun aNewRunCancelsTheOneStillRunningAndFreesTheSlotWhenItEnds() = runBlocking {
        val slot = AtomicReference<DrawEntry<Any?>?>()
        val started = CompletableDeferred<Unit>()
        val first = ExclusiveJobRunner(slot, { "first" }, { started.complete(Unit); awaitCancellation() })
        val firstJob = launch { first.run(this) }
        started.await()
        assertEquals("first", slot.get()?.value)

        val second = ExclusiveJobRunner(slot, { "second" }, { value -> "ran with $value" })
        val result = async { second.run(this) }.await()

        assertTrue(firstJob.isCancelled)
        assertEquals("ran with second", result)
        assertNull(slot.get())
    }
}
