package app.camera2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Size;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeightComparatorTest {

    @Test
    public void ordersCameraOutputsByTheirHeight() {
        CameraOutputConfig tall = new CameraOutputConfig("0", "back", new Size(640, 1080), 90);
        CameraOutputConfig low = new CameraOutputConfig("1", "front", new Size(1920, 480), 270);
        CameraOutputConfig middle = new CameraOutputConfig("2", "wide", new Size(1280, 720), 90);
        List<CameraOutputConfig> configs = new ArrayList<>(Arrays.asList(tall, low, middle));

        configs.sort(new HeightComparator<>());

        assertEquals(Arrays.asList(low, middle, tall), configs);
    }
}
