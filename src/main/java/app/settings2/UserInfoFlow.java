/*
 * A Flow of UserInfo built on an upstream flow of JSON strings. Each collector is wrapped in a
 * UserInfoCollector, which parses each string, or passes null for an empty one, before emitting
 * downstream.
 */
package app.settings2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normetra.app.live.lib_commons.model.UserInfo;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UserInfoFlow implements Flow<UserInfo>
{

    public final Flow upstream;

    public UserInfoFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Nullable
    @Override
    public Object collect(@NonNull FlowCollector collector, @NonNull Continuation cont)
    {
        Object out = this.upstream.collect(new UserInfoCollector(collector), cont);
        // If the upstream collection suspends, the COROUTINE_SUSPENDED marker is passed back so
        // the caller resumes later; otherwise collection has finished and Unit is returned.
        return out == CoroutineSingletons.COROUTINE_SUSPENDED ? out : Unit.INSTANCE;
    }
}
