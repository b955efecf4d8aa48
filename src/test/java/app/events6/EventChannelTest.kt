package app.events6

import android.app.Application
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventChannelTest {

    @Test
    fun aCollectorOfTheJavaChannelGetsTheEventsEmittedIntoIt() = runBlocking {
        val channel = EventChannel<String>(0)
        val received = CompletableDeferred<Any?>()
        // Through EventChannel's Java collect and EventFlow's collectEvents.
        val job = launch(start = CoroutineStart.UNDISPATCHED) { channel.collect { received.complete(it) } }
        channel.events.emit("joined")
        assertEquals("joined", withTimeout(2000) { received.await() })
        job.cancel()
    }
}
