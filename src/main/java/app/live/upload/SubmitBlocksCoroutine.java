/*
 * Submits the view model's upload tasks and reports the outcome through submitResult. It keeps
 * only tasks with a non-null target and sets false at once when none remain. Otherwise it suspends
 * in ContentService.submit, passing the task type from getTaskType. A Success result sets true,
 * and a Failure caused by NetException sets false. A Failure with any other cause leaves
 * submitResult unchanged.
 */
package app.live.upload;

import com.normetra.lib.wire.publish.NetException;

import java.util.ArrayList;
import java.util.List;

import content.ContentService;
import content.ServiceHolder;
import app.imageload.GlideOptionsFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.upload.UploadTask;
import app.util3.Logger2;
import util.StringCipher;

public final class SubmitBlocksCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before submitting, 1 when resumed with the submit result.
     */
    public int label;
    public final ContentUploadViewModel viewModel;

    public SubmitBlocksCoroutine(ContentUploadViewModel viewModel, Continuation<? super SubmitBlocksCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a new instance at label 0, bound to the same view model.
        return (Continuation<Unit>) (Continuation) new SubmitBlocksCoroutine(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the fresh instance from label 0 with Unit as the initial result.
        return ((SubmitBlocksCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        ContentUploadViewModel viewModel = this.viewModel;

        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringCipher.decrypt("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // Resumed after submit. A failed result is rethrown here, and the returned value falls
            // through to the checks below.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);

            Logger2.log(StringCipher.decrypt("ArrccnooMVhedR"), StringCipher.decrypt("b iintebomiduguAs"));

            List<UploadTask> list = viewModel.uploadItems.getValue();

            ArrayList<UploadTask> arrayList;

            // Only tasks with a target are submitted, so three tasks with one null target send
            // two. A null list stays null and is treated like an empty one below.
            if (list != null) {
                arrayList = new ArrayList<>();
                for (UploadTask task : list) {
                    if (task.target != null) {
                        arrayList.add(task);
                    }
                }
            } else {
                arrayList = null;
            }

            // 空list
            if (arrayList == null || arrayList.isEmpty()) {
                // An empty selection reports false instead of calling the service.
                viewModel.submitResult.setValue(Boolean.FALSE);
                Logger2.log(StringCipher.decrypt("ArrccnooMVhedR"), StringCipher.decrypt("stoos  AuLsudaib tlpnu iliduilm"));
                return Unit.INSTANCE;
            }

            Logger2.INSTANCE.d(StringCipher.decrypt("ArrccnooMVhedR"),
                    StringCipher.decrypt("stoei ud=imzibusA") + arrayList.size() + StringCipher.decrypt(" ato=Llpdsui") + arrayList);

            ContentService value = ServiceHolder.INSTANCE.getValue();

            String taskType = viewModel.getTaskType();

            // label is set before submit so that a resume enters the label 1 branch.
            this.label = 1;

            obj = value.submit(taskType, arrayList, this);

            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }

        // Reached with a Result2 either straight from submit or after resuming.
        Result2 response = (Result2) obj;
        if (response instanceof Success) {
            Logger2.log(StringCipher.decrypt("ArrccnooMVhedR"), StringCipher.decrypt("stocbdcm siuuuAssie"));
            viewModel.submitResult.setValue(Boolean.TRUE);
        }
        if (response instanceof Failure) {
            Throwable th = ((Failure) response).cause;
            // Only network exceptions are logged and turned into false.
            if (th instanceof NetException) {
                NetException netException = (NetException) th;
                GlideOptionsFactory.logNetError("stoobdrm  iuruAe:ir", new StringBuilder(), netException, Logger2.INSTANCE, StringCipher.decrypt("ArrccnooMVhedR"));
                viewModel.submitResult.setValue(Boolean.FALSE);
            }
        }

        return Unit.INSTANCE;
    }
}
