package app.live.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import okio.Buffer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileRequestBodyTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void streamsTheWholeFileAndSendsNothingForAMissingOne() throws Exception {
        byte[] bytes = new byte[20000];
        new Random(7).nextBytes(bytes);
        File file = folder.newFile("clip.mp4");
        Files.write(file.toPath(), bytes);
        FileRequestBody body = new FileRequestBody(file);
        Buffer sink = new Buffer();
        body.writeTo(sink);
        assertEquals(20000L, body.contentLength());
        assertArrayEquals(bytes, sink.readByteArray());

        Buffer empty = new Buffer();
        new FileRequestBody(new File(folder.getRoot(), "gone.mp4")).writeTo(empty);
        assertEquals(0L, empty.size());
    }
}
