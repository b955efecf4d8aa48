package webview.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.res.Resources;
import androidx.test.core.app.ApplicationProvider;
import android.app.Application;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceStreamOpenerTest {

    private final ResourceStreamOpener opener = new ResourceStreamOpener(ApplicationProvider.getApplicationContext());

    @Test
    public void typeAndNameOpenTheResourceFile() throws Exception {
        try (InputStream in = opener.openResource("/mipmap/mxa.png")) {
            assertEquals(0x89, in.read());
            assertEquals('P', in.read());
        }
    }

    @Test
    public void pathsOtherThanTypeSlashNameAndUnknownNamesFail() {
        assertThrows(IllegalArgumentException.class, () -> opener.openResource("a/b/c.png"));
        assertThrows(IllegalArgumentException.class, () -> opener.openResource("mxa.png"));
        assertThrows(Resources.NotFoundException.class, () -> opener.openResource("mipmap/none.png"));
    }
}
