/*
 * Binds ResBadgeInfo items into the m7c layout: a badge icon, its name, and two indicator images
 * whose visibility follows the item's red-dot and new flags.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.LayoutAdapter;
import app.live.model4.ResBadgeInfo;
import app.storage.UiUtils;

import com.normetra.app.live.R;

public final class CardItemAdapter extends LayoutAdapter<ResBadgeInfo> {
    public CardItemAdapter() {
        super(null);
    }

    @Override
    public final void bindItem(View view, Object obj) {
        ResBadgeInfo resBadgeInfo = (ResBadgeInfo) obj;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.kex);
        // The icon, indicator and text ids must exist in the bound view, or the calls below throw
        // NullPointerException.
        ImageView imageView = (ImageView) view.findViewById(R.id.i3x);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.ktl);
        ImageView imageView3 = (ImageView) view.findViewById(R.id.kym);
        TextView textView = (TextView) view.findViewById(R.id.jm1);
        imageView.setImageResource(resBadgeInfo.getResId());
        UiUtils.setVisibleIfTrue(imageView2, resBadgeInfo.isShowRedDot());
        UiUtils.setVisibleIfTrue(imageView3, resBadgeInfo.isNew());
        textView.setText(resBadgeInfo.getName());
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.m7c;
    }
}
