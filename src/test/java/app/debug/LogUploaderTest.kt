package app.debug

import android.app.Application
import app.core.AppHolder
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogUploaderTest {

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun anUploadWithoutTheImLogServiceEndsWithNoZipInsteadOfWaitingForever() {
        AppHolder.init(RuntimeEnvironment.getApplication())
        // the IM SDK is not started, so it has no misc service to zip its logs
        val upload = GlobalScope.async { LogUploader().uploadLatest() }
        assertFalse(runBlocking { withTimeout(10_000) { upload.await() } })
    }
}
