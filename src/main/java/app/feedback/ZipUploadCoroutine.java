/*
 * Zips a list of files into one archive and uploads it with retries, as a suspend lambda that
 * FeedbackUploader2 runs through withContext. invokeSuspend is a state machine on label. Label 0
 * builds the zip, 1 resumes after the zip step, 2 resumes after FeedbackUploader.uploadFile, and 3
 * resumes after a five-second wait following a failed upload. The fields scopeRef, fileNames,
 * zipFile and attempt carry locals across each suspension. A successful upload deletes the local
 * zip and returns a remote path ending in remoteName, while a failed zip or three failed uploads
 * delete it and return no path.
 */
package app.feedback;

import app.util3.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.zip.ZipOutputStream;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class ZipUploadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Archive kept across suspensions; it is deleted before each normal return.
     */
    public File zipFile;
    public final String uploadToken;
    /**
     * Zero-based upload attempt saved across the upload and delay suspensions; the loop stops once
     * it reaches 3.
     */
    public int  attempt;
    public final String appKey;
    /**
     * Scope handed to create, kept only so it can be restored on each resume.
     */
    private Object scopeRef;
    public final String remoteName;
    /**
     * Comma-terminated names of the source files without extension, sent with each upload.
     */
    public  String fileNames;
    public  int label;
    public final List<String> fileList;

    public final String zipPath;
    public final String userId;
    public final String versionName;

    /**
     * FeedbackUploader2 passes its s2, s3 and s4 here as versionName, appKey and userId, and the
     * generated zip name as remoteName.
     */
    public ZipUploadCoroutine(List<String> fileList, String zipPath, String uploadToken, String versionName, String appKey, String userId, String remoteName, kotlin.coroutines.Continuation<? super ZipUploadCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation)continuation);
        this.fileList = fileList;
        this.zipPath = zipPath;
        this.uploadToken = uploadToken;
        this.versionName = versionName;
        this.appKey = appKey;
        this.userId = userId;
        this.remoteName = remoteName;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Each start builds a fresh instance with the same inputs, so label and the saved locals
        // begin at their defaults.
        ZipUploadCoroutine coroutine = new ZipUploadCoroutine(this.fileList, this.zipPath, this.uploadToken, this.versionName, this.appKey, this.userId, this.remoteName, (kotlin.coroutines.Continuation)completion);
        coroutine.scopeRef = value;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ZipUploadCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            int state = this.label;
            String path = zipPath;
            List<String> list = fileList;
            File zipFile;
            // Breaking out of uploaded means an upload returned true; breaking out of zipped
            // enters the retry loop with i already set.
            uploaded: {
                String fileNames;
                int i;
                CoroutineScope scope;
                zipped: {
                    Object zipResult;
                    if (state != 0) {
                        if (state != 1) {
                            int attempt;
                            if (state != 2) {
                                if (state != 3) {
                                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                                }
                                // Label 3: the wait after a failed attempt is over, so the next
                                // attempt number is attempt + 1.
                                attempt = this.attempt;
                                zipFile = this.zipFile;
                                fileNames = this.fileNames;
                                scope = (CoroutineScope) scopeRef;
                                kotlin.ResultKt.throwOnFailure(outcome);
                            } else {
                                attempt = this.attempt;
                                zipFile = this.zipFile;
                                fileNames = this.fileNames;
                                scope = (CoroutineScope) scopeRef;
                                kotlin.ResultKt.throwOnFailure(outcome);
                                // Label 2: uploadFile finished; true skips to cleanup and success,
                                // false waits five seconds before the next attempt.
                                if ((Boolean) outcome) {
                                    break uploaded;
                                }
                                this.scopeRef = scope;
                                this.fileNames = fileNames;
                                this.zipFile = zipFile;
                                this.attempt = attempt;
                                this.label = 3;
                                if (DelayKt.delay(5000L, this) == coroutineSingletons) {
                                    return coroutineSingletons;
                                }
                            }
                            i = attempt + 1;
                            break zipped;
                        }
                        // Label 1: the zip step completed after a suspension, and its Boolean
                        // arrives as outcome.
                        scope = (CoroutineScope) scopeRef;
                        kotlin.ResultKt.throwOnFailure(outcome);
                        zipResult = outcome;
                    } else {
                        kotlin.ResultKt.throwOnFailure(outcome);
                        scope = (CoroutineScope) scopeRef;
                        this.scopeRef = scope;
                        this.label = 1;
                        String tag = ZipUtils.prefix;
                        // The zip runs inline and resumes this continuation before getResult is
                        // read, so getResult normally yields the Boolean at once instead of
                        // COROUTINE_SUSPENDED.
                        kotlinx.coroutines.CancellableContinuationImpl continuation = new kotlinx.coroutines.CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(this), 1);
                        continuation.initCancellability();
                        ZipOutputStream stream = new ZipOutputStream(new FileOutputStream(path));
                        try {
                            LinkedHashSet set = new LinkedHashSet();
                            boolean added = false;
                            for (String filePath : list) {
                                File file = new File(filePath);
                                // Missing paths are logged and skipped. added becomes true once
                                // any existing file is written, so a list with only missing files
                                // yields false.
                                if (file.exists()) {
                                    String parent = file.getParent();
                                    if (parent == null) {
                                        parent = AppUtils.unscramble("");
                                    }
                                    ZipUtils.addToZip(parent + File.separator, file.getName(), stream, set);
                                    added = true;
                                    continue;
                                }
                                Logger.instance.w(tag, "zipFolder, file is no exit, file:" + file.getPath());
                            }
                            continuation.resumeWith(added);
                        } catch (Exception e) {
                            Logger.instance.e(tag, "zipFolder, e:" + e.getMessage(), e);
                            continuation.resumeWith(Boolean.FALSE);
                        } finally {
                            // close runs even if finish throws, and either error is only logged.
                            try {
                                try {
                                    stream.finish();
                                } finally {
                                    stream.close();
                                }
                            } catch (Exception e) {
                                Logger.instance.e(tag, "zipFile, close error:" + e.getMessage(), e);
                            }
                        }
                        zipResult = continuation.getResult();
                        if (zipResult == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                    boolean bool = (Boolean) zipResult;
                    FeedbackUploader2 this$0 = FeedbackUploader2.instance;
                    fileNames = AppUtils.unscramble("");
                    // Names come from every list entry, including entries skipped as missing; each
                    // adds its name without extension plus a comma, so /x/app.log adds app,.
                    for (String file2 : list) {
                        String file = kotlin.io.FilesKt.getNameWithoutExtension(new File(file2));
                        fileNames = fileNames + file + ",";
                    }
                    zipFile = new File(path);
                    // A failed zip removes the partial archive and ends without uploading.
                    if (!bool) {
                        zipFile.delete();
                        Logger.instance.w(FeedbackUploader2.tag, "ee625cc7ff");
                        return AppUtils.unscramble("");
                    }
                    Logger.instance.i(FeedbackUploader2.tag, "zip log Success file size = " + zipFile.length());
                    i = 0;
                }
                while(true)
                {
                    // For example, attempts 0, 1 and 2 each upload and, on failure, wait 5 s; when
                    // i reaches 3 the zip is deleted and no path is returned.
                    if (i >= 3) {
                        zipFile.delete();
                        return AppUtils.unscramble("");
                    }
                    FeedbackUploader feedbackUploader2 = FeedbackUploader.instance;
                    String str = uploadToken;
                    String str1 = versionName;
                    String str2 = appKey;
                    String str3 = userId;
                    this.scopeRef = scope;
                    this.fileNames = fileNames;
                    this.zipFile = zipFile;
                    this.attempt = i;
                    this.label = 2;
                    // The label and locals are saved first, so a suspended upload resumes in the
                    // label-2 branch.
                    outcome = FeedbackUploader.uploadFile(zipFile, str, str1, str2, str3, fileNames, this, 64);
                    if (outcome == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    if ((Boolean) outcome) {
                        break;
                    }
                    this.scopeRef = scope;
                    this.fileNames = fileNames;
                    this.zipFile = zipFile;
                    this.attempt = i;
                    this.label = 3;
                    // This is the same wait as in the label-2 branch, taken here when uploadFile
                    // answered without suspending.
                    if (DelayKt.delay(5000L, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    i++;
                }
            }
            zipFile.delete();
            // The returned remote path is the fixed prefix followed by the generated zip name.
            return "tmp/recycle/1m/client/upload/apm/feedback/" + remoteName;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The erased generic cast lets any Throwable, checked ones included, pass up unwrapped and
     * undeclared; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
