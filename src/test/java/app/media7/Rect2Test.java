package app.media7;

import static org.junit.Assert.assertArrayEquals;

import app.offline.support.OfflineResourceUtils;
import org.junit.Test;

public class Rect2Test {

    @Test
    public void aViewportBuiltAsTheRenderersBuildItCoversTheWholeQuad() {
        float[] vertices = new float[8];
        OfflineResourceUtils.fillQuadVertices(200, 100, new Rect2(0, 0, 200, 100), vertices);
        assertArrayEquals(new float[] {-1f, 1f, -1f, -1f, 1f, 1f, 1f, -1f}, vertices, 1e-6f);
    }
}
