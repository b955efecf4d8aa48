/*
 * Reports a failed upload on the main thread. It turns off viewModel.loading, pushes a message
 * into viewModel.liveData and logs an analytics event carrying the media type and the file size.
 * It has no suspension point, so a single call of invokeSuspend does all of the work.
 */
package app.live.upload;

import app.analytics2.EventBuilder;
import adv.ListAppender;
import app.log.Logs;
import app.util3.AppUtils;
import app.util3.Logger2;

public final class UploadStatusTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final long fileSize;
	public final UploadViewModel2 viewModel;
	public final String mediaType;

	public UploadStatusTask(UploadViewModel2 viewModel, String mediaType, long fileSize,
	                 kotlin.coroutines.Continuation<? super UploadStatusTask> continuation) {
		super(2, (kotlin.coroutines.Continuation) continuation);
		this.viewModel = viewModel;
		this.mediaType = mediaType;
		this.fileSize = fileSize;
	}

	@Override
	public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
		return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UploadStatusTask(this.viewModel, this.mediaType, this.fileSize, (kotlin.coroutines.Continuation) continuation);
	}

	@Override
	public final Object invoke(Object obj, Object continuation) {
		return ((UploadStatusTask) (Object) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure(obj);
		Logger2.INSTANCE.d(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("udl liapafo"));
		// setValue on MutableLiveData must be called on the main thread, which is why
		// ContentUploadTask starts this task with Dispatchers.Main.
		this.viewModel.loading.setValue(Boolean.FALSE);
		this.viewModel.liveData.setValue(AppUtils.unscramble("uduiadpllooaflc  "));
		EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("udplao_glo"));
		// The key is built with "0" here, where a successful upload passes "1".
		eventBuilder.putParam(ListAppender.buildKey("0", eventBuilder, AppUtils.unscramble("ssttua"), "type"), this.mediaType);
		// The size is added through DiagnosticsInitializer.putLongAndDecode, and the same message
		// sent to liveData is stored under the key it returns.
		eventBuilder.putParam(app.live.dispatch.DiagnosticsInitializer.putLongAndDecode(this.fileSize, eventBuilder, AppUtils.unscramble("size"), "mgs"), AppUtils.unscramble("uduiadpllooaflc  "));
		Logs.Defaults.flush(eventBuilder, false, 3);
		return kotlin.Unit.INSTANCE;
	}
}
