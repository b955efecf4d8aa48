/*
 * Fetches the list of splash screens once a view is bound, saves it to KvStore as JSON and starts
 * preloading each entry. bindView launches FetchSplashScreensTask in the lifecycle owner's scope
 * on the IO dispatcher, and that task asks the splash repository for the list after a 5 second
 * delay. Each entry is passed to access$preloadItem, which chooses by image type between a delayed
 * download through DelayedReportTask and a Glide preload through ImagePreloader. A failed fetch
 * shows a short toast unless the failure was a cancellation.
 */
package app.splash2;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import app.base.LifecycleAttachedView;

import app.util3.Logger2;
import app.util3.AppUtils;
import app.util3.AppResources;
import app.util3.ToastUtils;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.CancellationException;

import app.prefs2.JsonUtil;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import app.lifecycle.LifecycleScopes;

import app.repository.Repositories;
import splash.SplashSource;

import app.splash3.SplashImgType;
import app.splash3.SplashScreen;
import app.splash3.SplashScreenList;

import app.support.Analytics;
import app.storage.KvStore;
import app.live.model.Result2;
import app.live.model.Success;
import app.live.model.Failure;
import com.normetra.app.live.diagnostics.LiveEventHandler;

public final class SplashView extends LifecycleAttachedView {
   /**
    * The switch works on the ordinal of the image type: ordinals 4 and 5 take the download path,
    * and every other type takes the Glide preload.
    */
   public static final void access$preloadItem(SplashView splashView, SplashScreen item) {
      SplashImgType imgType = item.getImg_type();
      switch(imgType.ordinal()) {
      // SVGA and MP4: schedule a download unless the file is already cached
      case 4:
      case 5:
         File cachedFile = Analytics.resolveFile(item.getImg_url());
         // If the cached file exists there is nothing to do. A null result or a missing file falls
         // through to scheduling the download.
         if (cachedFile != null && cachedFile.exists()) {
            break;
         }
         // The launched task waits 30 seconds before it enqueues, so this call returns at once and
         // the log line below records the scheduling, not the download.
         coroutines.CoroutineLauncher.launch(LifecycleScopes.of(splashView.lifecycleOwner), kotlinx.coroutines.Dispatchers.getIO(), null, new DelayedReportTask(item, null), 2);
         Logger2.log(AppUtils.unscramble("ShetesnolelSnarrprcolC"), AppUtils.unscramble("Fitsreot= ii unlxs e ls") + item.getImg_url());
         break;
      default:
         coroutines.CoroutineLauncher.launch(LifecycleScopes.of(splashView.lifecycleOwner), kotlinx.coroutines.Dispatchers.getIO(), null, new ImagePreloader(splashView, item, null), 2);
         break;
      }
   }

   @Override
   public final void onDetached() {
   }

   @Override
   public final void bindView(View view) {
      // Each call launches a separate fetch task.
      coroutines.CoroutineLauncher.launch(LifecycleScopes.of(lifecycleOwner), kotlinx.coroutines.Dispatchers.getIO(), null, new FetchSplashScreensTask(null), 2);
   }

   public SplashView(View view, LifecycleOwner lifecycleOwner, boolean enabled) {
      super(view, lifecycleOwner, enabled);
   }

    // Waits 5 s, then fetches the splash screen list, stores it as JSON and preloads every entry
    final class FetchSplashScreensTask extends SuspendLambda implements Function2<Object, Object, Object> {
       public int label;

       public FetchSplashScreensTask(Continuation<? super FetchSplashScreensTask> completion) {
          super(2, (Continuation) completion);
       }

       @Override
       public final Continuation<Unit> create(Object value, Continuation<?> completion) {
          return (Continuation<Unit>)(Continuation)(new FetchSplashScreensTask((Continuation)completion));
       }

       @Override
       public final Object invoke(Object scope, Object completion) {
          return ((FetchSplashScreensTask)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
       }

       @Override
       public final Object invokeSuspend(Object $result) {
          Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
          fetch: {
             switch(this.label) {
             case 0:
                ResultKt.throwOnFailure($result);
                // The 5 second delay is the first step. When it resumes, the run lands in case 1
                // and falls through to the fetch.
                this.label = 1;
                if (DelayKt.delay(5000L, this) == suspended) {
                   return suspended;
                }
                break;
             case 1:
                ResultKt.throwOnFailure($result);
                break;
             case 2:
                ResultKt.throwOnFailure($result);
                break fetch;
             default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
             }

             SplashSource repository = Repositories.splashRepository.getValue();
             // label is set to 2 before the call so that a suspended fetch resumes in case 2. That
             // case breaks out of this block because $result already holds the Result2.
             this.label = 2;
             $result = repository.fetchSplashScreens(this);
             if ($result == suspended) {
                return suspended;
             }
          }

          Result2 result = (Result2)$result;
          SplashView splashView = SplashView.this;
          if (result instanceof Success) {
             SplashScreenList list = (SplashScreenList)((Success)result).value;
             Gson gson = JsonUtil.gson;
             // The stored JSON is the bare splash_screen list. It is written before any
             // preloading, so it is saved even if a preload throws.
             KvStore.instance.putValue(JsonUtil.toJson(list.getSplash_screen()), AppUtils.unscramble("shenarf__siclpsnoe"));
             Iterator<SplashScreen> iterator = list.getSplash_screen().iterator();

             // The first exception thrown while taking or preloading an entry is logged and ends
             // the loop, so the entries after it are not preloaded.
             while(iterator.hasNext()) {
                try {
                   SplashScreen item = iterator.next();
                   SplashView.access$preloadItem(splashView, item);
                } catch (Exception e) {
                   LiveEventHandler.appendAndLogError("dcyarqrre-th Fru ircEoeos", new StringBuilder(), e, Logger2.instance, AppUtils.unscramble("xolgs-h"));
                   break;
                }
             }
          }

          // A Failure caused by CancellationException stays silent, so cancelling the scope does
          // not show the request-failed toast. A Success shows nothing here.
          if (result instanceof Failure && !(((Failure)result).cause instanceof CancellationException)) {
             kotlin.Lazy toastInstance = ToastUtils.mainLooperLazy;
             ToastUtils.showShort(AppResources.getAppString(com.normetra.app.live.R.string.request_failed));
          }

          return Unit.INSTANCE;
       }
    }
}
