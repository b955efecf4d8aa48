package app.live.upload;

import app.analytics2.EventBuilder;
import helper.ListAppender;
import app.log.Logs;
import app.util3.AppUtils;
import app.util3.Logger2;

/**
 * Failure reporter started by ContentUploadTask: clears loading, posts a message to liveData and
 * logs the same upload event with status "0".
 */
public final class UploadStatusTask extends rHG.kO implements rQa.pw_2 {
	public final long fileSize;
	public final UploadViewModel2 viewModel;
	public final String mediaType;

	public UploadStatusTask(UploadViewModel2 viewModel, String mediaType, long fileSize,
	                 rEv.aZ_2<? super UploadStatusTask> continuation) {
		super(2, (rEv.aZ_2) continuation);
		this.viewModel = viewModel;
		this.mediaType = mediaType;
		this.fileSize = fileSize;
	}

	@Override
	public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
		return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new UploadStatusTask(this.viewModel, this.mediaType, this.fileSize, (rEv.aZ_2) continuation);
	}

	@Override
	public final Object invoke(Object obj, Object continuation) {
		return ((UploadStatusTask) (Object) create(obj, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
		// There is no suspension point here, so unlike ContentUploadTask there is no label check.
		rCY.jp.y(obj);
		Logger2.INSTANCE.d(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("udl liapafo"));
		this.viewModel.loading.jY(Boolean.FALSE);
		this.viewModel.liveData.jY(AppUtils.unscramble("uduiadpllooaflc  "));
		EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("udplao_glo"));
		// "0" marks a failure under the same event name that ContentUploadTask logs with "1" on
		// success.
		eventBuilder.putParam(ListAppender.buildKey("0", eventBuilder, AppUtils.unscramble("ssttua"), "type"), this.mediaType);
		eventBuilder.putParam(app.live.dispatch.DiagnosticsInitializer.putLongAndDecode(this.fileSize, eventBuilder, AppUtils.unscramble("size"), "mgs"), AppUtils.unscramble("uduiadpllooaflc  "));
		Logs.Defaults.flush(eventBuilder, false, 3);
		return rCY.qI.y;
	}
}
