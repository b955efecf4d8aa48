/*
 * Click handler for the rebate list view. It disables the view, reports a click analytics event,
 * opens DranoTixImageChooseActivity with the item's interest tag as an intent extra, and posts a
 * ClickableResetRunnable that makes the view clickable again 600 ms later.
 */
package app.dranotix;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.normetra.app.live.internal.activity.DranoTixImageChooseActivity;
import com.normetra.app.live.internal.widget.imagewall.DranoTixListView;

import app.analytics2.EventBuilder;
import app.live.proto.CallRebateStatus;
import app.log.Reporter;
import app.util3.AppUtils;

public final class DranoTixClickListener implements View.OnClickListener {
    public final View view;
    /**
     * Holder whose activity serves as the context that starts the chooser screen.
     */
    public final DranoTixViewHolder host;
    public final CallRebateStatus item;

    public DranoTixClickListener(DranoTixListView dranoTixListView, DranoTixViewHolder dranoTixViewHolder, CallRebateStatus callRebateStatus) {
        this.view = dranoTixListView;
        this.host = dranoTixViewHolder;
        this.item = callRebateStatus;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        // The view itself is disabled, so further taps do nothing until the delayed reset runs.
        view2.setClickable(false);
        String s = AppUtils.unscramble("clcki");
        EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("c_obrdnnhtrceusnaus_i"));
        eventBuilder.putParam(AppUtils.unscramble("e_otncneaivt"), s);
        Reporter.Defaults.flush(eventBuilder, false, 3);
        int stable = DranoTixImageChooseActivity.stable;
        Context context = this.host.activity;
        String interestTag = this.item.getInterestTag();
        Intent intent = new Intent(context, DranoTixImageChooseActivity.class);
        // The interest tag travels to the chooser screen under this extra key.
        intent.putExtra(AppUtils.unscramble("katgy_e"), interestTag);
        context.startActivity(intent);
        // re-enable the view shortly after to block repeated taps
        view2.postDelayed(new ClickableResetRunnable(view2), 600L);
    }
}
