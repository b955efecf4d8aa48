/*
 * Presenter that controls the visibility of an overlay ConstraintLayout through EventBus events.
 * bindView looks up the overlay and a parent layout in the host activity first, then in the given
 * view, and sets click listeners on both. Clicking the overlay posts code 4143 and blocks further
 * clicks for 600 ms. An ErrorWrapper with code 4117 or 4143 hides the overlay, and a
 * CountdownEvent with code 81926 shows it. So when this presenter is registered on the bus, its
 * own click also hides the overlay.
 */
package app.live.gift2;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normetra.app.live.R;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

import app.dialog2.NoOpClickListener2;
import app.events5.EventBus;
import app.events5.Subscribe;
import app.live.features.ErrorWrapper;
import app.live.model4.CountdownEvent;
import room.presenter.BaseRoomPresenter;
import app.storage.UiUtils;
import app.util3.AppUtils;
import app.util3.Logger2;

import org.greenrobot.eventbus.ThreadMode;

@Subscribe
public final class LiveRoomOverlay extends BaseRoomPresenter {
   /**
    * Null when neither the activity nor the view contains the layout; every later use checks for
    * null.
    */
   public ConstraintLayout overlayLayout;

   @Override
   public final void bindView(View view) {
      ConstraintLayout coord_lay = null;
      Activity activity = host;
      if (activity == null) {
         activity = null;
      }
      // Checks the activity first and the bound view second, so a layout in the activity wins when
      // both contain one.
      coord_lay = activity.findViewById(R.id.kca);
      if (coord_lay == null) {
         coord_lay = view.findViewById(R.id.kca);
      }

      overlayLayout = coord_lay;

      ConstraintLayout consLay = overlayLayout;
      if (consLay != null) {
         ConstraintLayout coordLay_loc3 = consLay;
         consLay.setOnClickListener(new OverlayClickListener(coordLay_loc3));
      }

      Activity activity_loc1 = host;
      if (activity_loc1 == null) {
         activity_loc1 = null;
      }
      ConstraintLayout parentCoordLayout = activity_loc1.findViewById(R.id.k6l);
      if (parentCoordLayout == null) {
         parentCoordLayout = view.findViewById(R.id.k6l);
      }

      if (parentCoordLayout != null) {
         // Setting any click listener makes the parent clickable, so it takes taps that would
         // otherwise reach views beneath it. The listener itself does nothing.
         parentCoordLayout.setOnClickListener(new NoOpClickListener2());
      }
   }

   @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
   public final void onLiveRoomEvent(ErrorWrapper errWrapper) {
      int code = errWrapper.code;
      // Every other code is ignored. Example: code 4132 returns here.
      if (code != 4117 && code != 4143) {
         return;
      }

      ConstraintLayout consLay = overlayLayout;
      if (consLay != null) {
         UiUtils.setVisibleIfTrue(consLay, false);
      }
   }

   @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
   public final void onLiveUtilBtnEvent(CountdownEvent event) {
      // Every other CountdownEvent code leaves the overlay unchanged.
      if (event.code == 81926) {
         ConstraintLayout consLay = overlayLayout;
         if (consLay != null) {
            UiUtils.setVisibleIfTrue(consLay, true);
         }

         Logger2 logger = Logger2.INSTANCE;
         String tag = AppUtils.unscramble("MtnrriolUnateCnloiBtl");
         String extraTxt = AppUtils.unscramble("oeBeVBM__KMtLivETTE i=tnT_RcUvE_NInU OLitOCltMaEClOnnBToiNn");
         // The layout's toString is added to the log, or "null" when the overlay was not found.
         Logger2.log(tag, extraTxt + overlayLayout);
      }
   }

   /**
    * These overrides do nothing, so only bindView and the two event handlers change the overlay.
    */
   @Override
   public final void onResumed() {
   }

   @Override
   public final void onRelease() {
   }

   @Override
   public final void onRoomInfo(LiveRoomInfo roomInfo) {
   }

   public LiveRoomOverlay(View view, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super(view, lifecycleOwner);
   }

   public static final class OverlayClickListener implements android.view.View.OnClickListener {
      public final View layout;

      @Override
      public final void onClick(View v) {
         // clicks stay disabled for a short while to avoid repeated taps
         View view = this.layout;
         // Blocks repeat taps until ReenableClickTask runs.
         view.setClickable(false);
         EventBus eventBus = EventBus.INSTANCE;
         EventBus.post(new ErrorWrapper(4143, null));
         // The re-enable is posted on the view itself, so it runs on the UI thread 600 ms later.
         view.postDelayed(new ReenableClickTask(view), 600L);
      }

      public OverlayClickListener(ConstraintLayout layout) {
         super();
         this.layout = layout;
      }

      public static final class ReenableClickTask implements java.lang.Runnable {
         public final View view;

         @Override
         public final void run() {
            this.view.setClickable(true);
         }

         public ReenableClickTask(View v) {
            super();
            this.view = v;
         }
      }
   }
}
