package app.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.R;
import com.normetra.app.live.live.data.PlayGameRewardBoxInfo;

import app.storage.UiUtils;

public final class RewardBoxAdapter extends app.adapter.BaseAdapter {
    public RewardBoxAdapter() {
        super(R.layout.m3r, null);
    }

    @Override
    public void convert(app.adapter.ViewHolder holder, Object item) {
        PlayGameRewardBoxInfo data = (PlayGameRewardBoxInfo) item;
        ImageView boxIcon = (ImageView) holder.getView(R.id.kt9);

        // Status 2 gets drawable gd9; any other status gets gd8.
        if (data.getStatus() == 2) {
            boxIcon.setImageResource(R.drawable.gd9);
        } else {
            boxIcon.setImageResource(R.drawable.gd8);
        }
        boxIcon.setSelected(data.isSelected());

        TextView number = (TextView) holder.getView(R.id.j94);
        number.setText(UiUtils.formatCountShort(data.getTaskProgressValue()));

        ImageView check = (ImageView) holder.getView(R.id.ktd);
        if (data.isSelected()) {
            check.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the check mark's space, so rows keep the same
            // layout whether selected or not.
            check.setVisibility(View.INVISIBLE);
        }
    }
}
