package app.flow

import android.app.Application
import app.events2.EventChannels
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventBusTest {

    @Test
    fun collectingTheJavaBusWaitsOnEventFlowForEvents() = runBlocking {
        val bus = EventChannels.pairEvents
        assertTrue(bus.replayCache.isEmpty())
        // Through EventBus' Java collect and EventFlow's collectEvents: it waits, it doesn't fail.
        assertNull(withTimeoutOrNull(200) { bus.collect { } })
    }
}
