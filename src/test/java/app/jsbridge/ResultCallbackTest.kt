package app.jsbridge

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Test

class ResultCallbackTest {

    @Test
    fun theResultMapReachesTheCallerAndNoResultReachesItAsAnEmptyMap() = runBlocking {
        val passed = suspendCancellableCoroutine<Map<*, *>> { continuation ->
            ResultCallback(continuation).onResult(mapOf("code" to 0))
        }
        assertEquals(mapOf("code" to 0), passed)

        val missing = suspendCancellableCoroutine<Map<*, *>> { continuation ->
            ResultCallback(continuation).onResult(null)
        }
        assertEquals(emptyMap<Any, Any>(), missing)
    }
}
