/*
 * Binds earn-task rows with a numbered description, the reward and a progress count.
 */
package app.live.adapter;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.live.LiveEarnTaskInfo;

import util.AppUtils;

public final class EarnTaskAdapter extends app.adapter.BaseAdapter<LiveEarnTaskInfo> {
    public EarnTaskAdapter() {
        super(R.layout.o05, null);
    }

    @Override // BaseAdapter
    public void convert(app.adapter.ViewHolder holder, LiveEarnTaskInfo task) {
        // Layout position is zero-based, so the first row reads "1" followed by the separator and
        // the description.
        holder.setText(R.id.jg9, (holder.getLayoutPosition() + 1) + AppUtils.unscramble(". ") + task.getDesc());
        holder.setText(R.id.jh3, String.valueOf(task.getReward()));
        // Progress renders as "(current/total)"; for example, 2 of 5 gives "(2/5)".
        holder.setText(R.id.jcf, "(" + task.getCurrentRewards() + "/" + task.getTotalRewards() + ")");
    }
}
