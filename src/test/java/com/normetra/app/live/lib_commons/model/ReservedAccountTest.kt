package com.normetra.app.live.lib_commons.model

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.core.AppHolder
import app.data.UserInfoRepository
import app.diagnostics.CallStateHolder
import app.diagnostics.UserSegmentCheck
import app.offline.resource.OfflineResourceWorker
import app.util3.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReservedAccountTest {

    /** Runs UserSegmentCheck for a cached user; its launch, which reserved accounts never reach, stamps lastRunMillis. */
    private fun segmentCheckLaunches(uid: String): Boolean {
        UserInfoRepository.userCache[uid] = UserInfo().also { it.uid = uid }
        CallStateHolder.instance.inRoom.set(false)
        OfflineResourceWorker.lastRunMillis = 0L
        runCatching {
            runBlocking(block = UserSegmentCheck(null, null, null, uid, "", "", null) as suspend CoroutineScope.() -> Unit)
        }
        return OfflineResourceWorker.lastRunMillis != 0L
    }

    @Test
    fun theSegmentCheckStopsForEachReservedAccountOfUserCacheAndGoesOnForOthers() {
        AppHolder.init(ApplicationProvider.getApplicationContext())
        for (scrambled in listOf("99999999", "99999899", "99999799", "99999699")) {
            val uid = AppUtils.unscramble(scrambled)
            assertEquals(scrambled, false, segmentCheckLaunches(uid))
        }
        assertNotEquals(false, segmentCheckLaunches("10001"))
    }
}
