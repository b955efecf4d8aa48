/*
 * List adapter that binds one DailyTask per row. It loads the header image, rebuilds the reward
 * chips, colours a description with a progress suffix, and styles the action button by task
 * status. Each bind attaches a new DailyTaskClickListener that reports the row position and task
 * to the adapter's listener. The row divider is hidden on the last row, and highlighted tasks get
 * a different background.
 */
package dailytask;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.normetra.app.live.R;
import com.normetra.app.live.internal.adapter.task.DailyTasksRewardItem;
import com.normetra.app.live.lib_commons.model.signin.SignInReward;
import com.normetra.app.live.lib_commons.model.task.DailyTask;

import app.adapter.BaseAdapter;
import app.adapter.ViewHolder;

import app.util3.AppUtils;
import app.util3.AppResources;
import app.ui2.ViewHelper;
import app.image.ImageLoader;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class DailyTaskAdapter extends BaseAdapter {
    /**
     * Receives the clicked row's position and task; it may be null, in which case clicks do
     * nothing beyond the tap lockout.
     */
    public Function2<? super Integer, ? super DailyTask, Unit> listener;

    public DailyTaskAdapter() {
        super(R.layout.o1d, null);
    }

    @Override
    public final void convert(ViewHolder holder, Object obj) {
        Button button;
        View view;
        DailyTask task = (DailyTask) obj;
        if (holder == null || task == null) {
            return;
        }
        ImageView headerImage = (ImageView) holder.getView(R.id.i21);
        TextView progressDescription = (TextView) holder.getView(R.id.jg_);
        Button actionButton = (Button) holder.getView(R.id.k4z);
        View divider = holder.getView(R.id.izl);
        FlexboxLayout rewardTagFlexBox = (FlexboxLayout) holder.getView(R.id.kq8);
        View content = (ConstraintLayout) holder.getView(R.id.kbn);
        Lazy imageLoader = ImageLoader.componentLazy;
        Context context = headerImage.getContext();
        String img = task.getImg();
        ImageLoader.loadImage(context, headerImage, img, R.mipmap.nhp);
        if (rewardTagFlexBox != null) {
            // Holders are reused, so chips from a previously bound task are removed before this
            // task's rewards are added.
            rewardTagFlexBox.removeAllViews();
            List<SignInReward> rewardList = task.getRewardList();
            if (rewardList != null) {
                for (SignInReward signInReward : rewardList) {
                    DailyTasksRewardItem dailyTasksRewardItem = new DailyTasksRewardItem(rewardTagFlexBox.getContext(), null);
                    String rewardIcon = signInReward.getRewardIcon();
                    // A missing icon URL is replaced with a fixed string so the chip always gets a
                    // non-null value.
                    if (rewardIcon == null) {
                        rewardIcon = AppUtils.unscramble("");
                    }
                    dailyTasksRewardItem.setRewardImageUrl(rewardIcon);
                    dailyTasksRewardItem.setAmountText(signInReward.getAmountText());
                    rewardTagFlexBox.addView(dailyTasksRewardItem);
                }
            }
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (task.getDescription() != null) {
            spannableStringBuilder.append(task.getDescription());
        }
        String description2 = task.getDescription();
        // Start of the progress suffix; a null description gives 0, so the suffix colour starts at
        // the beginning.
        int length = description2 != null ? description2.length() : 0;
        spannableStringBuilder.append((CharSequence) ("(" + task.getCurProgress() + "/" + task.getTotalProgress() + ")"));
        // For example, description "Watch" with progress 2 of 3 gives "Watch(2/3)". The whole
        // suffix from index 5 to 10 takes colour cms.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(AppResources.getColorInt(R.color.cms)), length, spannableStringBuilder.length(), 34);
        // Zero progress gets no extra highlight. In the example, indices 6 to 7 cover the digit
        // "2" and are recoloured ctk.
        if (task.getCurProgress() > 0) {
            // Highlight the current progress number inside the parentheses
            spannableStringBuilder.setSpan(new ForegroundColorSpan(AppResources.getColorInt(R.color.ctk)), length + 1, String.valueOf(task.getCurProgress()).length() + (length + 1), 34);
        }
        progressDescription.setText(spannableStringBuilder);
        int status = task.getStatus();
        // Status 0 and 1 give enabled buttons with different styles, and 2 gives a disabled one.
        // Any other status leaves the button as a previous bind on this reused holder left it.
        if (status != 0) {
            button = actionButton;
            if (status != 1) {
                if (status == 2) {
                    button.setBackground(AppResources.getDrawable(R.mipmap.nm5));
                    button.setText(AppResources.getAppString(R.string.s51));
                    button.setTextColor(AppResources.getColorInt(R.color.cms));
                    button.setEnabled(false);
                }
            } else {
                button.setBackground(AppResources.getDrawable(R.mipmap.nma));
                button.setText(AppResources.getAppString(R.string.sa3));
                button.setTextColor(AppResources.getColorInt(R.color.dpv));
                button.setEnabled(true);
            }
            view = divider;
        } else {
            button = actionButton;
            button.setBackground(AppResources.getDrawable(R.mipmap.nm_));
            button.setText(AppResources.getAppString(R.string.sa4));
            button.setTextColor(AppResources.getColorInt(R.color.cu3));
            button.setEnabled(true);
            view = divider;
        }
        // A new listener on each bind captures the task currently bound to this holder.
        button.setOnClickListener(new DailyTaskClickListener(button, this, holder, task));
        // The divider is hidden only on the last item of data and shown on every other row; with a
        // single item, that row has no divider.
        int size = data.size() - 1;
        if (holder.getBindingAdapterPosition() == size) {
            ViewHelper.gone(view);
        } else {
            ViewHelper.visible(view);
        }
        content.setBackgroundResource(task.isHighLight() ? R.color.cwc : R.color.dpv);
    }
}
