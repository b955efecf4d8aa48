/*
 * Downloads a URL into a file named after the task key, resuming from the byte count saved in the
 * EventBus store under a key-derived name. downloadFile is a hand-written suspend state machine.
 * Label 0 builds an AuditScene service for the URL's scheme and host and starts the download,
 * label 1 picks up the Response, and label 2 returns what writeResponseBody produced.
 * writeResponseBody streams the body into a memory-mapped region of the file while persisting
 * progress and a status int. Most failures come back as DownloadResult values rather than
 * exceptions.
 */
package app.download2;

import android.net.Uri;
import android.util.Log;

import app.engine.DeviceInfoUtils;
import app.live.api.AuditScene;
import app.live.prefs.EventBus;
import app.support.Analytics;
import app.util3.AppUtils;

import com.normetra.lib.raynet.okhttp.connection.http.CustomHostnameVerifier;

import net.selladex.SslUtil;

import network.ErrorResponseInterceptor;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.CancellableContinuationImpl;

import retrofit2.Response;
import retrofit2.Retrofit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;


public final class NetworkDownloader {
  /**
   * Shared instance; DownloadContinuation is an inner class, so its invokeSuspend re-enters
   * downloadFile on this object.
   */
  public static final NetworkDownloader instance = new NetworkDownloader();

  /**
   * Suspension state of {@link #downloadFile}.
   */
  public final class DownloadContinuation extends ContinuationImpl {
    /**
     * Locals saved across the suspension at label 1; before label 2 they are cleared and saved
     * holds the URL instead.
     */
    public String key;
    public String directory;
    public long resumeOffset;
    public Object result;
    public String url;
    /**
     * Resume point: 0 on first entry, 1 while awaiting the Response, 2 while awaiting
     * writeResponseBody; the sign bit marks a frame being resumed.
     */
    public int label;
    public String fileName;
    public Object saved;

    public DownloadContinuation(Continuation completion) {
      super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit lets downloadFile recognise and reuse this frame, and the null
      // arguments are then replaced by the saved fields.
      label |= Integer.MIN_VALUE;
      return NetworkDownloader.this.downloadFile(null, null, null, this);
    }
  }

  /**
   * 下载指定的 URL，并支持断点续传。
   *
   * 此函数将网络文件下载到指定的本地目录中。如果目录和必要的父目录不存在，
   * 它们将被自动创建。函数还支持从任何中断的地方继续下载。
   *
   * @param key 下载任务的唯一键
   * @param directory 文件将要保存到的本地目录路径。
   * @param url 要下载的网络资源的 URL。
   */
  public final Object downloadFile(final String key, final String directory,
      final String url,
      final Continuation<? super DownloadResult> completion) {
    DownloadContinuation frame;
    // A caller continuation of this type without the sign bit still gets a fresh frame, so
    // separate calls never share state.
    if ((Object) completion instanceof DownloadContinuation
        && (((DownloadContinuation) (Object) completion).label & Integer.MIN_VALUE) != 0) {
      frame = (DownloadContinuation) (Object) completion;
      // Clears the resume bit so label again reads 0, 1 or 2.
      frame.label -= Integer.MIN_VALUE;
    } else {
      frame = new DownloadContinuation(completion);
    }
    Object result = frame.result;
    final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    String currentKey = key;
    String currentDirectory = directory;
    String currentUrl = url;
    String fileName = null;
    long resumeOffset = 0L;
    Exception error = null;
    final int label = frame.label;
    if (label == 0) {
      // A new frame's result is null, so this only throws if a Failure was delivered.
      ResultKt.throwOnFailure(result);
      try {
        Log.d(AppUtils.unscramble("DonodearalnMgwa"), AppUtils.unscramble("s l tod=wkt,dyaoerna") + key + AppUtils.unscramble(", rul  =") + url);
        final EventBus eventBus = DownloadPrefs.store.getValue();

        // 发送下载开始事件
        eventBus.putInt(1, AppUtils.unscramble("s_ttea").concat(key));

        final String extension = Analytics.fileExtension(url);
        // The file name depends only on key and the URL's extension, so repeated attempts for the
        // same key and URL hit the same file, which resuming relies on.
        fileName = key + "." + extension;
        // 检查文件是否已存在，支持断点续传
        final File outputFile = new File(directory + "/" + fileName);
        if (outputFile.exists()) {
          Log.d(AppUtils.unscramble("DonodearalnMgwa"), AppUtils.unscramble("url(") + url + AppUtils.unscramble(")anwdk oed iatrlnboop"));
          // 从缓存中获取上次下载的字节数作为断点续传的起点
          resumeOffset = eventBus.getLong(AppUtils.unscramble("lht_nge").concat(key), 0L);
        }

        Log.d(AppUtils.unscramble("DonodearalnMgwa"), AppUtils.unscramble("sLhrtt gn:aet") +
            resumeOffset + AppUtils.unscramble(" n=sxnoeeit")
            + extension + AppUtils.unscramble(",e=Nfem lai") + fileName);

        //2.解析url获取baseUrl and path
        final Uri uri = Uri.parse(url);
        final String scheme = uri.getScheme();
        final String host = uri.getHost();
        final String path = uri.getPath();

        Log.i(AppUtils.unscramble("DonodearalnMgwa"),
            new StringBuilder().append(AppUtils.unscramble("DOc Ns:AmLe WODe h")).append(scheme)
                .append(AppUtils.unscramble(" r, u l  :")).append(url)
                .append(AppUtils.unscramble(" s, oht  :")).append(host)
                .append(AppUtils.unscramble(" t, aph  :")).append(path).toString());

        // Port, query and path are dropped here; the full url is passed to download separately.
        final String baseUrl = scheme + AppUtils.unscramble("://") + host;
        //3.构造AuditScene实例
        final AuditScene service = (AuditScene) createService(baseUrl);

        // The offset is followed by a trailing dash with no end value, so a saved offset of 1000
        // gives a string ending in 1000-.
        final String range = AppUtils.unscramble("b=yest") + resumeOffset + "-";

        // Everything needed after resumption is stored first, because a suspended call returns at
        // once and the method is re-entered through invokeSuspend with null arguments.
        frame.saved = this;
        frame.key = key;
        frame.directory = directory;
        frame.url = url;
        frame.fileName = fileName;
        frame.resumeOffset = resumeOffset;
        frame.label = 1;
        // Either suspends, passing COROUTINE_SUSPENDED up the stack, or completes synchronously
        // and falls through to the response handling below.
        result = service.download(range, url, frame);
        if (result == suspended) {
          return suspended;
        }
      } catch (Exception e) {
        error = e;
      }
    } else if (label == 1) {
      // Restores the state stored before suspension, since the method parameters are null on this
      // path.
      resumeOffset = frame.resumeOffset;
      fileName = frame.fileName;
      currentUrl = frame.url;
      currentDirectory = frame.directory;
      currentKey = frame.key;
      try {
        ResultKt.throwOnFailure(result);
      } catch (Exception e) {
        error = e;
      }
    } else if (label == 2) {
      // Only the URL survives into label 2, and it is used solely by the error log below.
      currentUrl = (String) frame.saved;
      try {
        ResultKt.throwOnFailure(result);
        // The DownloadResult produced by writeResponseBody goes back to the caller unchanged.
        return result;
      } catch (Exception e) {
        error = e;
      }
    } else {
      throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
    }

    if (error == null) {
      try {
        // A non-null error from any branch skips this block and falls to the failure result.
        final Response response = (Response) result;
        Log.d(AppUtils.unscramble("DonodearalnMgwa"), AppUtils.unscramble("rtusl e:") + response.raw().code());
        frame.saved = currentUrl;
        frame.key = null;
        frame.directory = null;
        frame.url = null;
        frame.fileName = null;
        // Advancing to 2 before the call means a suspended writeResponseBody resumes into the
        // label 2 branch.
        frame.label = 2;
        return writeResponseBody(currentKey, currentDirectory, fileName, resumeOffset, response, frame);
      } catch (Exception e) {
        error = e;
      }
    }
    Log.e(AppUtils.unscramble("DonodearalnMgwa"), AppUtils.unscramble("url(") + currentUrl + AppUtils.unscramble(")n rod:lrwoad or e") + error.getMessage());
    // Failures before writing report code -1 with the exception's message, which may be null.
    return new DownloadResult(false, null, -1, error.getMessage(), 0);
  }

  /**
   * Runs the blocking write inside a CancellableContinuationImpl. Each branch resumes it with a
   * DownloadResult, or with a Failure for an unexpected exception, before getResult is read.
   */
  public static Object writeResponseBody(final String key, final String directory, final String fileName, long resumeOffset, final Response response, final DownloadContinuation completion) {
    // Resume mode 1 is cancellable; intercepting the caller's frame makes the resume dispatch on
    // its dispatcher.
    final CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
    continuation.initCancellability();

    try {

      final ResponseBody body = (ResponseBody) response.body();
      if (body == null) {
        Log.e(AppUtils.unscramble("DonodearalnMgwa"), AppUtils.unscramble("doesynw n laoiosdneuplordB ls"));
        continuation.resumeWith(new DownloadResult(false, null, 404, AppUtils.unscramble("teknosttctahoewe nso w roiclnn "), 0));
      } else {
        final String localFilePath;
        final File localDir = new File(directory);
        // An existing directory is accepted as is; a failed mkdirs produces the -1 result below.
        if (!localDir.exists() && !localDir.mkdirs()) {
          localFilePath = null;
        } else {
          localFilePath = directory + "/" + fileName;
        }

        if (localFilePath == null) {
          Log.e(AppUtils.unscramble("DonodearalnMgwa"), AppUtils.unscramble("mseokfr!irrr !e !ild"));
          continuation.resumeWith(new DownloadResult(false, null, -1, AppUtils.unscramble("mseor kirlirrdfe "), 0));
        } else {
          Log.d(AppUtils.unscramble("DonodearalnMgwa"), AppUtils.unscramble("sf iv:ea le") + resumeOffset);

          if (response.code() == 200) {
            // A 200 carries the whole file, so writing starts at byte 0 rather than after the
            // partial data; any other status is treated as continuing from the offset.
            resumeOffset = 0;
          }
          // Example: offset 1000 and a content length of 500 give 1500, and the mapping covers
          // bytes 1000 to 1499. An unknown length of -1 with offset 0 gives a negative size, which
          // map rejects, ending in the write-error branch.
          final long totalBytes = resumeOffset == 0 ? body.contentLength() : body.contentLength() + resumeOffset;
          // 使用流式写入方式，避免一次性读取整个文件
          final InputStream inputStream = body.byteStream();
          Throwable writeError = null;
          try {
            RandomAccessFile raf = null;
            try {
              final File outputFile = new File(localFilePath);
              raf = new RandomAccessFile(outputFile, AppUtils.unscramble("rdw"));
              final FileChannel channel = raf.getChannel();
              // Mapping in READ_WRITE mode extends a shorter file to totalBytes, and puts go
              // straight into the file.
              final ByteBuffer buffer = channel.map(FileChannel.MapMode.READ_WRITE, resumeOffset,
                  totalBytes - resumeOffset);

              byte[] data = new byte[4096];
              int count;
              // 进度通知相关
              int progress = 0;
              int lastProgress = 0;
              while ((count = inputStream.read(data)) != -1) {
                // A body longer than its declared length overflows the mapped buffer and throws,
                // landing in the write-error branch.
                buffer.put(data, 0, count);
                resumeOffset += count;

                // Example: 750 of 1500 bytes gives 50; truncation to an int limits store writes to
                // about one per percent plus the final byte.
                progress = (int) ((float) resumeOffset / totalBytes * 100);
                if (lastProgress != progress || resumeOffset == totalBytes) {
                  final EventBus eventBus = DownloadPrefs.store.getValue();
                  // 发送进度更新事件
                  eventBus.putLong(resumeOffset, AppUtils.unscramble("lht_nge").concat(key));
                  lastProgress = progress;
                  if (resumeOffset == totalBytes) {
                    Log.d(AppUtils.unscramble("DonodearalnMgwa"), AppUtils.unscramble("Dootiw ellpfaeoln mcd=de") + outputFile);
                    // 发送下载完成事件
                    eventBus.putInt(2, AppUtils.unscramble("s_ttea").concat(key));
                    // Success is signalled as soon as the last byte arrives, though the loop still
                    // reads to end of stream.
                    continuation.resumeWith(new DownloadResult(true, outputFile, 0, null, 0));
                  }
                }
              }
              // A stream ending short of totalBytes leaves the saved length in place, so a later
              // call can resume.
              if (!continuation.isCompleted()) {
                continuation.resumeWith(new DownloadResult(false, null, -1, "incomplete download", 0));
              }
              // 关闭资源
              inputStream.close();
              raf.close();
              channel.close();
            } catch (Throwable t) {
              if (raf != null) {
                try {
                  raf.close();
                } catch (Exception ignored) {
                }
              }
              // Closes the stream, attaching any close failure to t as suppressed, then rethrows
              // so the outer catch records it.
              kotlin.io.CloseableKt.closeFinally(inputStream, t);
              throw t;
            }
            kotlin.io.CloseableKt.closeFinally(inputStream, null);
          } catch (Throwable t) {
            writeError = t;
          }
          if (writeError != null) {
            Log.e(AppUtils.unscramble("ssUefea"), String.valueOf(writeError.getMessage()));
            // Skipped when success was already signalled, for example when closing failed after
            // the last byte.
            if (!continuation.isCompleted()) {
              continuation.resumeWith(new DownloadResult(false, null, -1, String.valueOf(writeError.getMessage()), 0));
            }
          }
        }
      }
    } catch (Exception e) {
      Log.e(AppUtils.unscramble("DonodearalnMgwa"), AppUtils.unscramble("sfe: rae  erovlri") + e.getMessage());
      // Unexpected exceptions resume with a Failure, so the awaiting caller gets them thrown
      // rather than as a DownloadResult.
      continuation.resumeWith(new Result.Failure(e));
    }

    // Registered after resumption; on cancellation ResponseCloser receives the response.
    continuation.invokeOnCancellation(new ResponseCloser(response));
    // The branches above resume before this line, so getResult returns their value directly
    // instead of suspending.
    return continuation.getResult();
  }


  /**
   * 创建一个用于与指定URL进行API通信的服务。
   *
   * 它配置了超时参数、主机名校验器和拦截器。
   *
   * @param url API服务的基础URL。
   * @return AuditScene 服务实例。
   */
  public static Object createService(final String url) {
    // Each call builds a fresh OkHttpClient and Retrofit instance; nothing here is cached.
    final SslUtil.TrustAllManager trustManager = new SslUtil.TrustAllManager();
    final SSLSocketFactory sslSocketFactory = SslUtil.createSocketFactory(trustManager);

    OkHttpClient.Builder okHttp = new OkHttpClient().newBuilder()
        .readTimeout(60, TimeUnit.SECONDS)//设置读取超时时间
        .connectTimeout(60, TimeUnit.SECONDS)//设置请求超时时间
        .writeTimeout(60, TimeUnit.SECONDS)//设置写入超时时间
        .hostnameVerifier(new CustomHostnameVerifier())
        .addInterceptor(new ErrorResponseInterceptor());
    // Without a factory from SslUtil the client keeps OkHttp's default TLS setup.
    if (sslSocketFactory != null) {
      okHttp.sslSocketFactory(sslSocketFactory, trustManager);
    }

    final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    retrofitBuilder.client(okHttp.build());
    retrofitBuilder.baseUrl(url);
    // Returned as Object; downloadFile casts it to AuditScene.
    return retrofitBuilder.build().create(AuditScene.class);
  }
}
