/*
 * Shows a tip popup next to a row of the profile's list and logs a show event. It finds the row at
 * anchorPosition through the layout manager and inflates the tip layout. The new PopupWindow is
 * stored on the activity, and the close button is wired to a handler given that activity. The
 * popup is aligned to start or end depending on the room to the right of the row's center; when
 * end-aligned, its arrow margin is moved toward that center. Nothing is shown or logged when the
 * row is not laid out.
 */
package app.dispatch2;

import app.analytics2.EventBuilder;
import view.ScreenMetrics;
import app.home.live.ui.pages.profile.UserProfileActivity;
import app.log.Logs;
import app.storage.UiUtils;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.app.live.R;

import util.AppUtils;
import app.util3.ViewClicks;

public final class PopupTipRunnable implements Runnable {
   public final String tip;
   public final int anchorPosition;
   public final UserProfileActivity viewModel;

   public PopupTipRunnable(UserProfileActivity viewModel, int anchorPosition, String tip) {
      this.viewModel = viewModel;
      this.anchorPosition = anchorPosition;
      this.tip = tip;
   }

   @Override
   public final void run() {
      UserProfileActivity activity = this.viewModel;
      RecyclerView recyclerView = activity.recyclerView;
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      View anchor;
      if (layoutManager != null) {
         // findViewByPosition returns null for a position that is not currently laid out, for
         // example one scrolled out of view, and that skips all steps below.
         anchor = layoutManager.findViewByPosition(this.anchorPosition);
      } else {
         anchor = null;
      }

      if (anchor != null) {
         String tip = this.tip;
         String text;
         if (tip == null) {
            // A null tip shows the default text instead of failing.
            text = AppUtils.unscramble("");
         } else {
            text = tip;
         }

         View content = activity.getLayoutInflater().inflate(R.layout.m49, (ViewGroup) null);
         TextView tipView = (TextView) content.findViewById(R.id.jb4);
         ImageView closeView = (ImageView) content.findViewById(R.id.k07);
         View arrowView = (ImageView) content.findViewById(R.id.k03);
         // The popup is kept on the activity, which the close handler below also receives.
         activity.avatarTipPopup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         tipView.setText(text);
         ViewClicks.setDebouncedClick(closeView, new PopupCloseHandler(activity));
         int[] viewLocation = new int[2];
         anchor.getLocationInWindow(viewLocation);
         int left = viewLocation[0];
         // The center is in window coordinates: a 100 px wide anchor at x = 300 gives 350.
         int anchorCenter = anchor.getWidth() / 2 + left;
         PopupWindow popup;
         // With more than 170dp to the right of the anchor center, the popup drops down
         // start-aligned and shifted 10 px left. Otherwise it is end-aligned.
         if (ScreenMetrics.screenWidth - anchorCenter > UiUtils.dpToPxInt(170)) {
            // The popup is read back from the activity field and shown only if that field is still
            // set.
            popup = activity.avatarTipPopup;
            if (popup != null) {
               popup.showAsDropDown(anchor, -10, 0, Gravity.START);
            }
         } else {
            ViewGroup.LayoutParams layoutParams = arrowView.getLayoutParams();
            if (layoutParams == null) {
               // The cast below needs constraint-layout parameters. A view with none throws here
               // with a message instead of at the cast.
               throw new NullPointerException(AppUtils.unscramble("nctctnler.ttudCrLtorln onydcayioioya b u droetyusotlnnatnLm npotnuae-ilsaaoxwal iaut.t gnsPns.tao.a"));
            }
            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
            // Example with a screen width of 1080, an anchor center of 950 and 3 px per dp: 130 px
            // remain on the right, under the 510 px for 170dp, so this branch runs and the arrow
            // margin becomes 600 − 130 = 470 px.
            params.setMarginStart(UiUtils.dpToPxInt(200) - (ScreenMetrics.screenWidth - anchorCenter));
            arrowView.setLayoutParams(params);
            popup = activity.avatarTipPopup;
            if (popup != null) {
               popup.showAsDropDown(anchor, 0, 0, Gravity.END);
            }
         }

         // Logged once per run that found the anchor, after the popup has been placed.
         String action = AppUtils.unscramble("show");
         EventBuilder param = new EventBuilder(AppUtils.unscramble("plaaruinaofgarh_evotcpp__pe"));
         param.putParam(AppUtils.unscramble("e_otncneaivt"), action);
         Logs.Defaults.flush(param, false, 3);
      }
   }
}
