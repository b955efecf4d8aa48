package ui.handler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CancelPendingCallbackTest {

    @Test
    public void failureRemovesOnlyTheQueuedRunnable() {
        Handler handler = new Handler(Looper.getMainLooper());
        AtomicBoolean cancelled = new AtomicBoolean();
        AtomicBoolean other = new AtomicBoolean();
        Runnable pending = () -> cancelled.set(true);
        handler.postDelayed(pending, 1000);
        handler.postDelayed(() -> other.set(true), 1000);
        new CancelPendingCallback(new AuditScene(handler), pending).invoke(new RuntimeException("cancelled"));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(cancelled.get());
        assertTrue(other.get());
    }
}
