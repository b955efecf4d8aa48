/*
 * Coroutine body that fetches one splash screen image through Glide at its original size and
 * blocks until the request finishes. SplashView launches it on the IO dispatcher for every image
 * type outside its download branch. The request targets a File unless the entry is a GIF, which
 * loads as a GIF instead. In both cases a failure is only logged, and the target is cleared
 * afterwards.
 */
package app.splash2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

import app.util3.Logger2;
import app.util3.AppUtils;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.splash3.SplashImgType;
import app.splash3.SplashScreen;
import app.image.ImageLoader;

public final class ImagePreloader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SplashScreen item;
   public final SplashView owner;

   public ImagePreloader(SplashView owner, SplashScreen item, Continuation<? super ImagePreloader> completion) {
      super(2, (Continuation) completion);
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new ImagePreloader(owner, item, (Continuation)completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ImagePreloader)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // The body has no suspension point, so it runs straight through on its first call and needs
      // no label.
      ResultKt.throwOnFailure(result);
      kotlin.Lazy componentLazy = ImageLoader.componentLazy;
      Context context = owner.context;

      SplashScreen screen = item;
      String imgUrl = screen.getImg_url();
      boolean isGif;
      if (screen.getImg_type() == SplashImgType.SPLASH_SCREEN_IMG_TYPE_GIF) {
         isGif = true;
      } else {
         isGif = false;
      }

      FutureTarget<?> target;
      // isGif ^ true is the negation of isGif, so every non-GIF image takes this File branch.
      if (isGif ^ true) {
         RequestBuilder<File> builder = Glide.with(context).as(File.class);
         // Integer.MIN_VALUE for both sides requests the original image size rather than a
         // view-sized one; the shared options skip the memory cache.
         target = builder.apply(RequestOptions.skipMemoryCacheOf(true)).load(imgUrl).submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
      } else {
         target = Glide.with(context).asGif().load(imgUrl).submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
      }

      try {
         // get blocks the IO thread until Glide finishes or fails. Any exception lands in the
         // catch and is logged together with the URL rather than propagated.
         target.get();
         Logger2.log(AppUtils.unscramble("GUililetd"), AppUtils.unscramble("pac:ocrs ulsse ed").concat(imgUrl));
      } catch (Exception e) {
         Logger2.instance.log(AppUtils.unscramble("GUililetd"), AppUtils.unscramble("parr :d rolereo") + imgUrl + AppUtils.unscramble(" xiopttE n eoc") + e);
      } finally {
         // Clearing the target in finally releases the request whether it succeeded or failed.
         Glide.with(context).clear(target);
      }

      return Unit.INSTANCE;
   }
}
