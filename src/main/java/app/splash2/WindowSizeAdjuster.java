/*
 * Coroutine body that waits 50 ms and then sets the window's width to the measured width of the
 * view's dialog_content child. If that child is not found, it uses 280dp converted to pixels
 * instead. The resize runs only after the delay, whether delay suspended or returned at once.
 */
package app.splash2;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.storage.UiUtils;

public final class WindowSizeAdjuster extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final Window window;
   public final View view;

   public WindowSizeAdjuster(Window window, View view, Continuation<? super WindowSizeAdjuster> completion) {
      super(2, (Continuation) completion);
      this.window = window;
      this.view = view;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new WindowSizeAdjuster(window, view, (Continuation)completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((WindowSizeAdjuster)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch(this.label) {
      case 0:
         ResultKt.throwOnFailure(result);
         this.label = 1;
         if (DelayKt.delay(50L, this) == suspended) {
            return suspended;
         }
         break;
      case 1:
         ResultKt.throwOnFailure(result);
         break;
      default:
         throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }

      Window window = this.window;
      WindowManager.LayoutParams attributes;
      // A null window leaves attributes null, so neither the width nor setAttributes is touched.
      if (window != null) {
         attributes = window.getAttributes();
      } else {
         attributes = null;
      }

      // Match the window width to the measured content view, falling back to 280dp
      if (attributes != null) {
         View content = view.findViewById(com.normetra.app.live.R.id.dialog_content);
         int width;
         if (content != null) {
            // If dialog_content has not been measured yet, getMeasuredWidth returns 0 and that 0
            // becomes the window width.
            width = content.getMeasuredWidth();
         } else {
            // For example, if dpToPx scales by 3 this gives 840 pixels. The result is cast to int,
            // which drops any fraction.
            width = (int)UiUtils.dpToPx(280);
         }

         attributes.width = width;
      }

      if (window != null) {
         // Writing the attributes back is what applies the new width, because editing the object
         // returned by getAttributes does not change the window by itself.
         window.setAttributes(attributes);
      }

      return Unit.INSTANCE;
   }
}
