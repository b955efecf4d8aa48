package app.jsbridge.handlers

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Test

class ScanCompletedListenerTest {

    @Test
    fun aFinishedScanResumesTheWaitingCallerWithTrue() = runBlocking {
        val scanned = suspendCancellableCoroutine<Boolean> { continuation ->
            ScanCompletedListener(continuation).onScanCompleted("/sdcard/Pictures/a.jpg", null)
        }
        assertEquals(true, scanned)
    }
}
