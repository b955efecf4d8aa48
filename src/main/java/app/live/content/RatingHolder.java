/*
 * Binds one RatingInfo into layout R.layout.o0_, showing R.mipmap.nha when the item is selected
 * and R.mipmap.nh5 otherwise; the lifecycle owner goes to LayoutAdapter.
 */
package app.live.content;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import app.base.LayoutAdapter;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.RatingInfo;

public final class RatingHolder extends LayoutAdapter<RatingInfo> {
    public RatingHolder(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.o0_;
    }

    @Override
    public final void bindItem(View view, Object o) {
        RatingInfo ratingInfo = (RatingInfo) o;
        ((ImageView) view.findViewById(R.id.k0z)).setImageResource(ratingInfo.isSelect() ? R.mipmap.nha : R.mipmap.nh5);
    }
}
