/*
 * Binds one search result row from a NewUserInfo: avatar, a state indicator, nickname, country and
 * an age badge. LayoutAdapter gets the row layout from getLayoutRes and calls bindItem with each
 * item; the views are looked up and set again on every call.
 */
package app.adapter.search;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.R;
import com.normetra.app.live.internal.widget.textview.CustomImgAndTextView;
import com.normetra.app.live.lib_commons.model.search.NewUserInfo;

import app.live.avatar.BadgeViews;

import app.base.LayoutAdapter;

import app.upload2.StatusViewUtils;

import app.util3.AppUtils;

public final class SearchUserAdapter extends LayoutAdapter<NewUserInfo> {
    @Override // app.base.LayoutAdapter
    public final int getLayoutRes() {
        return R.layout.m7i;
    }

    public SearchUserAdapter() {
        super(null);
    }

    @Override // app.base.LayoutAdapter
    public final void bindItem(View view, Object item) {
        NewUserInfo model = (NewUserInfo) item;
        ImageView ivHeader = (ImageView) view.findViewById(R.id.jn0);
        CustomImgAndTextView stateView = (CustomImgAndTextView) view.findViewById(R.id.k0a);
        TextView tvNickname = (TextView) view.findViewById(R.id.jo7);
        TextView tvCountry = (TextView) view.findViewById(R.id.jq5);
        TextView tvAge = (TextView) view.findViewById(R.id.jj9);
        BadgeViews.loadImage(ivHeader, model.getAvatar());
        // The state indicator follows a priority: status 1, 2 and 3 win over the online flag, and
        // only when status is none of these does isOnline choose between the two mipmap icons.
        int status = model.getStatus();
        int online = model.isOnline();
        if (status == 1) {
            stateView.setTextAndIcon(null, AppUtils.unscramble(""));
            stateView.showIcon();
        } else if (status == 2) {
            stateView.setTextAndIcon(null, AppUtils.unscramble(""));
            stateView.showAnimation();
        } else if (status == 3) {
            stateView.setTextAndIcon(null, AppUtils.unscramble(""));
            stateView.showIcon();
        } else if (online == 1) {
            Drawable drawable = StatusViewUtils.getDrawable(R.mipmap.mop);
            if (drawable != null) {
                stateView.setTextAndIcon(drawable, AppUtils.unscramble(""));
            }
        } else {
            Drawable drawable2 = StatusViewUtils.getDrawable(R.mipmap.moq);
            if (drawable2 != null) {
                stateView.setTextAndIcon(drawable2, AppUtils.unscramble(""));
            }
        }
        tvNickname.setText(model.getNickname());
        tvCountry.setText(model.getCountry());
        String country = model.getCountry();
        // A null or empty country takes up no space.
        tvCountry.setVisibility((country == null || country.length() == 0) ? View.GONE : View.VISIBLE);
        // Age and gender are bound together into the one badge view.
        BadgeViews.bindBadge(tvAge, model.getAge(), model.getGender());
    }
}
