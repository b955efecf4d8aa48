package media;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SurfaceStateTest {

    @Test
    public void copyFromTakesAnotherStatesSize() {
        SurfaceState source = new SurfaceState();
        source.width = 640;
        source.height = 480;
        SurfaceState state = new SurfaceState();
        state.copyFrom(source);
        assertEquals(640, state.width);
        assertEquals(480, state.height);
    }
}
