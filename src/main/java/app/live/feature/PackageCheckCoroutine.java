/*
 * Suspend block that reports, as 1 or 0, whether one package is installed on the device, by
 * calling LiveApi.sendRequest. On a successful reply it runs RatingTaskCoroutine on the IO
 * dispatcher with that reply, the fragment's activity and the fragment. The label field marks the
 * resume point: 0 starts the work, 1 resumes with the reply, 2 resumes after the rating step.
 * Values needed across the first suspension are kept in spilled and spilledFragment and are
 * cleared before the second. After start-up, any Throwable ends the block with Unit.
 */
package app.live.feature;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import app.util3.AppUtils;
import app.util3.Logger2;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.live.api2.LiveApi;

import app.api.ApiResult;

public final class PackageCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create. While the request is suspended, it holds the
     * FragmentActivity instead.
     */
    private Object spilled;
    public int label;
    /**
     * MeFragment kept across the request suspension, then cleared before the rating step.
     */
    public MeFragment spilledFragment;
    public final MeFragment host;

    public PackageCheckCoroutine(MeFragment meFragment, Continuation<? super PackageCheckCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.host = meFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PackageCheckCoroutine packageCheckCoroutine = new PackageCheckCoroutine(this.host, (Continuation) continuation);
        // Stores the scope argument so invokeSuspend can read it at label 0.
        packageCheckCoroutine.spilled = obj;
        return (Continuation<Unit>) (Continuation) packageCheckCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PackageCheckCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Reports whether the checked package is installed, then looks for a pending rating task.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        finished:
        {
            MeFragment meFragment;
            FragmentActivity it;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    try {
                        ResultKt.throwOnFailure(obj);
                        break finished;
                    } catch (Throwable unused) {
                        // A failure delivered on resume, such as cancellation, ends the block with
                        // Unit instead of propagating.
                        return Unit.INSTANCE;
                    }
                }
                // Restores the activity and fragment that were saved before the request suspended.
                meFragment = this.spilledFragment;
                it = (FragmentActivity) this.spilled;
                try {
                    ResultKt.throwOnFailure(obj);
                } catch (Throwable unused) {
                    return Unit.INSTANCE;
                }
            } else {
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.spilled;
                Logger2 logger2 = Logger2.instance;
                int i2 = MeFragment.POST_INDEX;
                Logger2.info("nz", AppUtils.unscramble("q nsygutkiratea r"));
                meFragment = this.host;
                // A fragment with no activity makes the block end before any package check or
                // request.
                it = meFragment.getActivity();
                if (it == null) {
                    return Unit.INSTANCE;
                }
                String packageName = AppUtils.unscramble("cnddmon..gioerdvnai");
                PackageInfo packageInfo = null;
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent,
                    // which leaves packageInfo null.
                    packageInfo = it.getPackageManager().getPackageInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException unused) {
                }
                try {
                    // Example: an installed package gives 1, an absent one gives 0.
                    int installed = packageInfo != null ? 1 : 0;
                    Lazy lazy = LiveApi.configLazy;
                    String type = AppUtils.unscramble("mgae_pe");
                    // Saved into fields because locals are lost once COROUTINE_SUSPENDED is
                    // returned.
                    this.spilled = it;
                    this.spilledFragment = meFragment;
                    this.label = 1;
                    Object result = LiveApi.INSTANCE.sendRequest(installed, type, this);
                    if (result == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    obj = result;
                } catch (Throwable unused) {
                    return Unit.INSTANCE;
                }
            }
            try {
                // Reached directly or after a resume at label 1. A reply that is not a success
                // skips the rating step.
                ApiResult apiResult = (ApiResult) obj;
                if (apiResult.isSuccess()) {
                    CoroutineDispatcher io = Dispatchers.getIO();
                    RatingTaskCoroutine ratingTaskCoroutine = new RatingTaskCoroutine(apiResult, it, meFragment, null);
                    // Cleared so the saved activity and fragment are no longer held by this block
                    // while the rating step runs.
                    this.spilled = null;
                    this.spilledFragment = null;
                    this.label = 2;
                    if (BuildersKt.withContext(io, ratingTaskCoroutine, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
            } catch (Throwable unused) {
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
