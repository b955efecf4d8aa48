/*
 * Click handler whose effect depends on the static ContactRequest.actionType. For 3 and 5 it shows
 * one of two short toasts. For 4 it sends a request with an empty form body and observes the
 * result. For any other value it only applies the tap guard, which keeps the view unclickable from
 * the click until 600 ms later.
 */
package app.ui.actions;

import android.view.View;
import android.widget.TextView;

import com.normetra.app.live.R;

import app.api.FormBodyHolder;
import concurrent.BannerSection;
import dispatch.StateHolders;
import remote.CurrencyType;
import request.FlowCollectorAdapter;
import app.ui2.DialogHelper;
import app.util3.ToastUtils;

import lang.Lazy;

public final class ActionClickListener implements View.OnClickListener {

   public final View view;

   public final ContactRequest fragment;

   public ActionClickListener(TextView view, ContactRequest fragment) {
      this.view = view;
      this.fragment = fragment;
   }

   public final void onClick(View v) {
      View target = this.view;
      target.setClickable(false);
      // actionType is a static field, so the value shared by all ContactRequest instances decides
      // the branch.
      int actionType = ContactRequest.actionType;
      ContactRequest fragment = this.fragment;
      if (actionType == 3) {
         Lazy toastLazy = ToastUtils.mainLooperLazy;
         ToastUtils.showShort(fragment.getString(R.string.scz));
      } else if (actionType == 5) {
         Lazy toastLazy = ToastUtils.mainLooperLazy;
         ToastUtils.showShort(fragment.getString(R.string.sid));
      } else if (actionType == 4) {
         FlowCollectorAdapter request = StateHolders.toStateHolder(CurrencyType.getInstance().sendRequest(FormBodyHolder.getEmptyFormBody()));
         ActionResultObserver valueObserver = new ActionResultObserver(fragment);
         request.onValue.addObserver(fragment, valueObserver);
         BaseProvider errorObserver = BaseProvider.INSTANCE;
         // Value results are registered with the fragment as owner, while errors go to
         // BaseProvider.INSTANCE with a null owner.
         request.onError.addObserver(null, errorObserver);
         request.collectIn(fragment.getViewLifecycleOwner(), BannerSection.DEFAULT);
         DialogHelper.notifyDismissed(request);
      }

      // Re-enable the view after a short delay to block repeated taps.
      target.postDelayed((Runnable)(new Runnable() {
         @Override
         public void run() {
            target.setClickable(true);
         }
      }), 600L);
   }
}
