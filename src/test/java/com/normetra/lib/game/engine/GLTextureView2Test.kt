package com.normetra.lib.game.engine

import android.app.Application
import android.graphics.SurfaceTexture
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GLTextureView2Test {

    @Test
    fun aViewLeftInWhenDirtyModeDrawsAFrameOnceItsSurfaceIsAvailable() {
        val drawn = CountDownLatch(1)
        val view = GLTextureView2(ApplicationProvider.getApplicationContext())
        view.setRenderer(object : GLTextureView2.Renderer {
            override fun onSurfaceCreated() {}
            override fun onSurfaceChanged(width: Int, height: Int) {}
            override fun onDrawFrame() = drawn.countDown()
            override fun onResume() {}
            override fun onPause() {}
            override fun onDestroy() {}
        })
        val surface = SurfaceTexture(0)
        view.onSurfaceTextureAvailable(surface, 100, 100)
        try {
            assertTrue(drawn.await(5, TimeUnit.SECONDS))
        } finally {
            view.onSurfaceTextureDestroyed(surface)
        }
    }
}
