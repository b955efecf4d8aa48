/*
 * Serves as the suspension frame of ContentUploadViewModel.uploadFile and holds that function's
 * callback, file, status, task and a second view-model reference while it is suspended. On resume,
 * invokeSuspend stores the result, sets the sign bit of label and calls uploadFile again with null
 * arguments, so uploadFile has to restore its state from this frame.
 */
package app.live.upload;

import source.MediaFile;
import com.normetra.app.live.lib_commons.model.web.UploadStatus;
import java.io.File;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class CoverUploadContinuation extends ContinuationImpl {
  public int label;
  public Function2 callback;
  public Object result;
  public File file;
  public UploadStatus status;
  public ContentUploadViewModel presenter2;
  public MediaFile task;
  public final ContentUploadViewModel presenter;

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return ContentUploadViewModel.uploadFile(this.presenter, null, null, this);
  }

  public CoverUploadContinuation(final ContentUploadViewModel presenter, final Continuation<? super CoverUploadContinuation> $completion) {
    super((Continuation) $completion);
    this.presenter = presenter;
  }
}
