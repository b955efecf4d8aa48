package app.live.content;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.BaseAdapter;
import app.adapter.ViewHolder;
import app.upload2.StatusViewUtils;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.HotAndLiveSubTag;

/**
 * The photo wall filter's sub tags, one text option each, styled as PhotoWallTextBinder; the tag
 * whose enum is selectedTagEnum shows as selected.
 */
public final class SubTagAdapter extends BaseAdapter {
    public String selectedTagEnum;

    public SubTagAdapter() {
        super(R.layout.o17, null);
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object obj) {
        HotAndLiveSubTag subTag = (HotAndLiveSubTag) obj;
        if (subTag != null && viewHolder != null) {
            TextView textView = (TextView) viewHolder.getView(R.id.j9i);
            textView.setText(subTag.getName());
            View view = (ConstraintLayout) viewHolder.getView(R.id.k8x);
            boolean selected = selectedTagEnum != null && TextUtils.equals(selectedTagEnum, subTag.getTagEnum());
            view.setSelected(selected);
            textView.setTextColor(StatusViewUtils.getColor(selected ? R.color.c1g : R.color.c1u));
        }
    }
}
