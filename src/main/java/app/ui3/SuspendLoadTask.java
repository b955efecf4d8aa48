package app.ui3;

import app.home.live.ui.pages.tabs.AccountSettingsFragment;

import continuation.Resumable;

import coroutine.SuspendTask;

import functions.TwoArgFunction;

import runtime.ResultChecks;
import runtime.UnitValue;

import scope.TaskScope;

import suspendstate.SuspendMarker;

import app.util3.AppUtils;

/**
 * Two-state resumable task: label 0 starts computeCacheSize, label 1 resumes once it has finished.
 */
public final class SuspendLoadTask
        extends SuspendTask implements TwoArgFunction {

    public int label;
    public final AccountSettingsFragment room;

    public SuspendLoadTask(AccountSettingsFragment host, Resumable<? super SuspendLoadTask> completion) {
        super(2, (Resumable) completion);
        this.room = host;
    }

    @Override
    public final Resumable<UnitValue> create(Object payload, Resumable<?> completion) {
        // A new instance copies only the fragment, so each run starts at label 0.
        return (Resumable<UnitValue>) (Resumable) new SuspendLoadTask(room, (Resumable) completion);
    }

    @Override
    public final Object invoke(Object dispatcher, Object completion) {
        SuspendLoadTask task = (SuspendLoadTask) (Object) create((TaskScope) dispatcher, (Resumable) completion);
        UnitValue result = UnitValue.INSTANCE;
        return task.invokeSuspend(result);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
        switch (label) {
            case 0: {
                ResultChecks.throwOnFailure(result);
                // label is set before the call so that a resume after suspension lands in case 1
                // and not back in case 0.
                label = 1;
                Object outcome = AccountSettingsFragment.computeCacheSize(room, this);
                // The marker means the work suspended. Completion arrives later through case 1.
                if (outcome == marker) {
                    return marker;
                }
                break;
            }
            case 1: {
                // A failed result from the suspended call is rethrown on resume.
                ResultChecks.throwOnFailure(result);
                break;
            }
            default: {
                // Only 0 and 1 are ever assigned to label, so any other value is an invalid
                // resume.
                String msg = AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e");
                throw new IllegalStateException(msg);
            }
        }
        return UnitValue.INSTANCE;
    }
}
