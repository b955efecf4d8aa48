package request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoupledRequestTest {

    static class Child implements Request2 {
        final List<String> calls = new ArrayList<>();

        @Override public void begin() { calls.add("begin"); }
        @Override public void clear() { calls.add("clear"); }
        @Override public void pause() { calls.add("pause"); }
        @Override public boolean isRunning() { return false; }
        @Override public boolean isComplete() { return false; }
        @Override public boolean isCleared() { return false; }
        @Override public boolean isAnyResourceSet() { return false; }
        @Override public boolean isEquivalentTo(Request2 other) { return other == this; }
    }

    private final Child primary = new Child();
    private final Child fallback = new Child();
    private final CoupledRequest parent = new CoupledRequest(new Object(), null);
    private final CoupledRequest request = new CoupledRequest(new Object(), parent);

    {
        parent.primary = new Child();
        parent.fallback = request;
        request.primary = primary;
        request.fallback = fallback;
    }

    @Test
    public void beginStartsBothChildrenOnce() {
        request.begin();
        request.begin();
        assertEquals(List.of("begin"), primary.calls);
        assertEquals(List.of("begin"), fallback.calls);
        assertTrue(request.isRunning());
        assertSame(parent, request.getRoot());
    }

    @Test
    public void fallbackSuccessReachesParentAndClearsUnfinishedPrimary() {
        request.begin();
        request.onRequestSucceeded(fallback);
        assertTrue(request.isComplete());
        assertTrue(parent.isComplete());
        assertEquals(List.of("begin", "clear"), primary.calls);
        assertFalse(request.canSetImage(primary));
        assertTrue(request.canSetImage(fallback));
    }

    @Test
    public void primaryOutcomesStayLocalAndOnlyFallbackFailureReachesParent() {
        request.begin();
        request.onRequestSucceeded(primary);
        request.onRequestFailed(primary);
        assertFalse(request.isComplete());
        assertEquals(RequestCoordinator.RequestState.CLEARED, parent.status);
        request.onRequestFailed(fallback);
        assertEquals(RequestCoordinator.RequestState.FAILED, request.status);
        assertEquals(RequestCoordinator.RequestState.FAILED, parent.status);
        request.pause();
        assertEquals(List.of("begin"), fallback.calls);
        assertEquals(List.of("begin"), primary.calls);
    }
}
