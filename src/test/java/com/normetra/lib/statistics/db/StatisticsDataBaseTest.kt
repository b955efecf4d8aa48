package com.normetra.lib.statistics.db

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.db.Item
import appcontext.AppContext
import com.normetra.lib.statistics.db.StatisticsDataBase.DatabaseHolder.executeSafely
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatisticsDataBaseTest {

    @Before
    fun startWithNoDatabase() {
        AppContext.context = ApplicationProvider.getApplicationContext()
        StatisticsDataBase.instance = null
        StatisticsDataBase.enabled = true
    }

    @Test
    fun anItemStoredThroughExecuteSafelyIsLoadedBackWhole() {
        val item = Item().apply { id = 7; type = 3; name = "page_view" }
        executeSafely<Unit> { it.insert(item) }

        val rows = executeSafely { it.loadByType(3) }!!.map { it as Item }
        assertEquals(listOf(Triple(7L, 3, "page_view")), rows.map { Triple(it.id, it.type, it.name) })
    }

    @Test
    fun aFailingBlockDisablesTheDatabaseSoLaterCallsReturnNullWithoutRunningTheirBlock() {
        assertNull(executeSafely<Int> { throw IllegalStateException("disk full") })
        assertFalse(StatisticsDataBase.enabled)

        var ran = false
        assertNull(executeSafely { ran = true; 1 })
        assertFalse(ran)
    }
}
