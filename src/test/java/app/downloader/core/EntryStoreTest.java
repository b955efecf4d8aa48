package app.downloader.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.download.db.DownloadTask;
import app.download.info.UploadPayload;
import app.download5.DownloadSource;
import app.main.home.ui.entry.SplashActivity;
import com.normetra.app.live.AppDriver;
import java.util.HashMap;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start opens the downloader's database (Room's DownloadDatabase_Impl) for the entry store that the downloader's
 * sources read: an entry that a download saves is found again from the database once the memory cache is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryStoreTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    public void aSavedEntryIsReadBackFromTheDatabaseTheStartOpens() throws Exception {
        AppDriver d = new AppDriver();
        d.launch(SplashActivity.class);
        d.await(() -> EntryStore.database != null);

        // The downloader's sources use the store on their own threads (Room refuses the main thread).
        UploadPayload payload = new UploadPayload("http://cdn.test/anim.svga", null);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ETag", "\"v1\"");
        DownloadTask[] read = new DownloadTask[2];
        Thread worker = new Thread(() -> {
            read[0] = EntryStore.findEntry(payload);
            EntryStore.saveEntry(payload, new DownloadSource.SourceInfo(4096L, true, "http://cdn.test/anim-2.svga", "image/svga", headers));
            EntryStore.entries.clear();
            read[1] = EntryStore.findEntry(payload);
        });
        worker.start();
        worker.join();

        assertNull(read[0]);
        assertEquals("http://cdn.test/anim-2.svga", read[1].url);
        assertEquals(4096L, read[1].totalBytes);
        assertEquals("image/svga", read[1].filePath);
        assertEquals(headers, read[1].headers);
    }
}
