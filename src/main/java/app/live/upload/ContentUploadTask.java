/*
 * Uploads a local file to the PUT URL from an upload check and reports the outcome through
 * UploadViewModel2. The first pass checks that filePath names a regular file and sends it with a
 * blocking OkHttp PUT. On HTTP 200 it logs an analytics event and posts a ContentData with one
 * attachment to viewModel.contentData. Every other outcome (a missing file, another status code or
 * an IOException) falls through to UploadStatusTask on the main dispatcher, which reports the
 * failure.
 */
package app.live.upload;

import app.analytics2.EventBuilder;
import app.api.ApiResult;
import com.normetra.app.live.lib_commons.model.CheckUpload;
import com.normetra.app.live.lib_commons.model.ContentAttach;
import com.normetra.app.live.lib_commons.model.ContentData;
import adv.ListAppender;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import app.log.Logs;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import app.storage.UiUtils;
import app.util3.AppUtils;
import app.util3.Logger2;

public final class ContentUploadTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	/**
	 * 0 on first entry; 1 once the failure report on the main dispatcher has been started.
	 */
	public int label;
	public final String mediaType;
	public final long fileSize;
	public final UploadViewModel2 viewModel;
	public final String filePath;
	public final ApiResult<CheckUpload> checkUpload;

	public ContentUploadTask(UploadViewModel2 viewModel, ApiResult<CheckUpload> apiResult,
	                  String filePath, String mediaType, long fileSize, kotlin.coroutines.Continuation<? super ContentUploadTask> continuation) {
		super(2, (kotlin.coroutines.Continuation) continuation);
		this.viewModel = viewModel;
		this.checkUpload = apiResult;
		this.filePath = filePath;
		this.mediaType = mediaType;
		this.fileSize = fileSize;
	}

	@Override
	public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
		return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ContentUploadTask(this.viewModel, this.checkUpload, this.filePath, this.mediaType, this.fileSize, (kotlin.coroutines.Continuation) continuation);
	}

	@Override
	public final Object invoke(Object obj, Object continuation) {
		return ((ContentUploadTask) (Object) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		String decoded;
		kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		int i = this.label;
		if (i != 0) {
			if (i != 1) {
				throw new IllegalStateException(
						AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
			}
			kotlin.ResultKt.throwOnFailure(obj);
		}
		else {
			kotlin.ResultKt.throwOnFailure(obj);
			// The check result must carry data here, since getData() is dereferenced for the URL
			// and again for the file name.
			CheckUpload checkUpload = this.checkUpload.getData();
			File file = new File(this.filePath);
			// A path that is missing or names a directory skips the request and goes straight to
			// the failure report.
			if (file.isFile()) {
				FileRequestBody create = new FileRequestBody(file);
				Request.Builder builder = new Request.Builder();
				String urlPut = checkUpload.getUrlPut();
				if (urlPut == null) {
					decoded = AppUtils.unscramble("");
				}
				else {
					decoded = urlPut;
				}
				Request request = builder.url(decoded).put(create).build();
				OkHttpClient baseHttpClient = UiUtils.createHttpClient();
				// execute blocks the calling thread until the response arrives; try-with-resources
				// closes the response on every path, including the early return.
				try (Response response = baseHttpClient.newCall(request).execute()) {
					// Only status 200 counts as success; any other code, such as 201 or 204, is
					// handled as a failed upload.
					if (response != null && response.code() == 200) {
						Logger2.INSTANCE.d(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("udclupcadeose "));
						EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("udplao_glo"));
						// The key from ListAppender.buildKey is built with "1" here, while
						// UploadStatusTask passes "0", so the success and failure events differ in
						// that value.
						eventBuilder.putParam(ListAppender.buildKey("1", eventBuilder, AppUtils.unscramble("ssttua"), "type"), this.mediaType);
						eventBuilder.putParam(AppUtils.unscramble("size"), String.valueOf(this.fileSize));
						Logs.Defaults.flush(eventBuilder, false, 3);
						ContentAttach contentAttach = new ContentAttach();
						// The attachment keeps the local path as its image and the server file
						// name from the check as its URL.
						contentAttach.setImgUrl(this.filePath);
						contentAttach.setUrl(this.checkUpload.getData().getFilename());
						ContentData contentData = new ContentData();
						ArrayList<ContentAttach> arrayList = new ArrayList<>();
						arrayList.add(contentAttach);
						contentData.setAttachment(arrayList);
						// Returning here skips the failure report below.
						this.viewModel.contentData.postValue(contentData);
						return kotlin.Unit.INSTANCE;
					}
				}
				catch (IOException e) {
					// handled below as a failed upload
				}
			}
			// withContext runs UploadStatusTask on the main thread, which its LiveData setValue
			// calls need.
			kotlinx.coroutines.MainCoroutineDispatcher main = kotlinx.coroutines.Dispatchers.getMain();
			UploadStatusTask uploadStatusTask = new UploadStatusTask(this.viewModel, this.mediaType, this.fileSize, null);
			// label is set first so that, if withContext suspends, the resumed call only checks
			// the result and returns.
			this.label = 1;
			if (kotlinx.coroutines.BuildersKt.withContext(main, uploadStatusTask, this) == coroutineSingletons) {
				return coroutineSingletons;
			}
		}
		return kotlin.Unit.INSTANCE;
	}
}
