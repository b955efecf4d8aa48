package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import com.normetra.app.live.lib_commons.model.RefreshInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshNotifyTest {

    private final List<Object[]> calls = new ArrayList<>();

    private Unit record(Boolean ok, RefreshInfo<UserInfo> info) {
        calls.add(new Object[] {ok, info});
        return Unit.INSTANCE;
    }

    @Test
    public void eachOutcomeReachesTheCallbackAsACoroutineStep() throws Exception {
        RefreshInfo<UserInfo> page = new RefreshInfo<>(Collections.singletonList(new UserInfo()), true, false, true);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new NotifySuccess(this::record, page, null));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new NotifyFailure(this::record, null));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new NotifyError(this::record, null));
        assertEquals(3, calls.size());
        assertEquals(Boolean.TRUE, calls.get(0)[0]);
        assertSame(page, calls.get(0)[1]);
        assertEquals(Boolean.FALSE, calls.get(1)[0]);
        assertNull(calls.get(1)[1]);
        assertEquals(Boolean.FALSE, calls.get(2)[0]);
        assertNull(calls.get(2)[1]);
    }

    @Test
    public void withoutACallbackSuccessAndFailureEndWithNoResult() throws Exception {
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new NotifySuccess(null, null, null)));
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new NotifyFailure(null, null)));
    }
}
