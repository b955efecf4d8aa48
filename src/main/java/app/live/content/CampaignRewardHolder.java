/*
 * Binds one CampaignReward into layout R.layout.m6_. It shows a background image, an icon loaded
 * from the reward's image with R.mipmap.mqo as the placeholder, and the reward's display label.
 * The optional imageUrl given at construction applies alike to every bound item.
 */
package app.live.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.LayoutAdapter;
import com.normetra.app.live.R;
import com.normetra.app.live.msg.nimsdk.customcmd.CampaignReward;
import dialog.click.ViewBindings;

public final class CampaignRewardHolder extends LayoutAdapter<CampaignReward> {
    public final String imageUrl;
    public final int placeholderRes = R.mipmap.mqo;

    public CampaignRewardHolder(String imageUrl) {
        super(null);
        this.imageUrl = imageUrl;
    }

    public CampaignRewardHolder() {
        this(null);
    }

    @Override // app.base.LayoutAdapter
    public final int getLayoutRes() {
        return R.layout.m6_;
    }

    @Override // app.base.LayoutAdapter
    public final void bindItem(View view, Object o) {
        CampaignReward data = (CampaignReward) o;
        ImageView background = (ImageView) view.findViewById(R.id.k6g);
        ImageView icon = (ImageView) view.findViewById(R.id.k1b);
        TextView label = (TextView) view.findViewById(R.id.jis);
        String str = this.imageUrl;
        // A null or empty imageUrl clears any image left on a recycled view and uses the
        // R.drawable.huh background. Otherwise R.drawable.hpz sits behind the loaded image.
        if (str == null || str.length() == 0) {
            background.setBackgroundResource(R.drawable.huh);
            background.setImageDrawable(null);
        } else {
            background.setBackgroundResource(R.drawable.hpz);
            ViewBindings.bindImage(background, str, null);
        }
        ViewBindings.bindImage(icon, data.getImg(), this.placeholderRes);
        label.setText(data.getDisplayLabel());
    }
}
