package com.normetra.lib.goldeneye.largeimagemonitor

import android.app.Application
import android.graphics.drawable.ColorDrawable
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MonitorImageViewTest {

    @Test
    fun aMonitoredViewCanBeMadeAndRecordsTheImageItIsGiven() {
        val view = object : MonitorImageView(ApplicationProvider.getApplicationContext()) {}
        val drawable = ColorDrawable(0xFF00FF00.toInt())
        view.setImageDrawable(drawable)
        assertSame(drawable, view.tracker?.imgD)
        val normal = object : MonitorImageViewNormal(ApplicationProvider.getApplicationContext()) {}
        normal.setImageDrawable(drawable)
        assertSame(drawable, normal.tracker?.imgD)
    }
}
