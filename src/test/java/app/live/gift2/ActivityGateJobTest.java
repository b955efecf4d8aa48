package app.live.gift2;

import static org.junit.Assert.assertEquals;

import app.live.model.Failure;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

public class ActivityGateJobTest {

    /** The config request's failure of any kind resumes the waiting room info loader with FALSE. */
    @Test
    public void aFailedConfigRequestResumesTheCallerWithFalse() {
        Object[] resumed = new Object[1];
        Continuation<Boolean> caller = new Continuation<Boolean>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed[0] = result;
            }
        };
        ActivityGateJob job = new ActivityGateJob(null, caller, null);
        // the request sent (label 1) comes back failed, with no network exception
        job.field = 1;
        job.invokeSuspend(new Failure<>(new java.util.NoSuchElementException()));
        assertEquals(Boolean.FALSE, resumed[0]);
    }
}
