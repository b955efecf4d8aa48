package audio.echo;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import sinks.SurfaceListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoSurfaceProcessorTest {

    @Test
    public void aNewSurfaceReachesTheListeners() {
        VideoSurfaceProcessor processor = new VideoSurfaceProcessor("video");
        List<Surface> seen = new ArrayList<>();
        processor.listeners.add((SurfaceListener) seen::add);
        Surface surface = new Surface(new SurfaceTexture(0));
        processor.onSurfaceChanged(surface);
        assertEquals(List.of(surface), seen);
    }
}
