package app.deeplink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadTaskTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void downloadsTheWholeBodyIntoTheTargetAndTellsTheListener() throws Exception {
        byte[] body = new byte[10000];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) i;
        }
        File source = folder.newFile("source.bin");
        Files.write(source.toPath(), body);
        File target = new File(folder.getRoot(), "target.bin");
        List<File> downloaded = new ArrayList<>();

        DownloadTask task = new DownloadTask(source.toURI().toString(), target, downloaded::add);
        Object result = task.doInBackground(new String[0]);
        task.onPostExecute(result);

        assertEquals(Boolean.TRUE, result);
        assertArrayEquals(body, Files.readAllBytes(target.toPath()));
        assertEquals(1, downloaded.size());
        assertEquals(target, downloaded.get(0));
    }

    @Test
    public void aFailedReadLeavesTheTargetAloneAndTellsNoOne() throws Exception {
        File target = new File(folder.getRoot(), "target.bin");
        List<File> downloaded = new ArrayList<>();

        DownloadTask task = new DownloadTask(new File(folder.getRoot(), "missing.bin").toURI().toString(), target,
                downloaded::add);
        Object result = task.doInBackground(new String[0]);
        task.onPostExecute(result);

        assertEquals(Boolean.FALSE, result);
        assertFalse(target.exists());
        assertTrue(downloaded.isEmpty());
    }
}
