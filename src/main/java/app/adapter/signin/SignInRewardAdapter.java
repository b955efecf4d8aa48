/*
 * Binds sign-in reward rows: each SignInReward's big image goes into the prize view, with
 * defaultIcon passed as the last argument, and its tips text goes into the count view.
 */
package app.adapter.signin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.signin.SignInReward;

import app.base.LayoutAdapter;

import dialog.click.ViewBindings;

public final class SignInRewardAdapter extends LayoutAdapter<SignInReward> {
    /**
     * Set once in the constructor to R.mipmap.mcv and passed to every bindImage call.
     */
    public final int defaultIcon;

    @Override // app.base.LayoutAdapter
    public final int getLayoutRes() {
        return R.layout.m7m;
    }

    public SignInRewardAdapter() {
        super(null);
        this.defaultIcon = R.mipmap.mcv;
    }

    @Override // app.base.LayoutAdapter
    public final void bindItem(View view, Object item) {
        SignInReward signInReward = (SignInReward) item;
        ImageView ivPrize = (ImageView) view.findViewById(R.id.iss);
        TextView tvCount = (TextView) view.findViewById(R.id.isr);
        ViewBindings.bindImage(ivPrize, signInReward.getBigImg(), this.defaultIcon);
        tvCount.setText(signInReward.getTips());
    }
}
