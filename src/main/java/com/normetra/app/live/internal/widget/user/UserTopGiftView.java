/*
 * Displays rank information from a UserInfo. The label and background depend on the profile's
 * anchor flag, and the nickname and avatar come from the rank item. setData shows the card only
 * when rank info exists and KeyCodes.isMetaCombo() is false. Otherwise the card becomes INVISIBLE,
 * which unlike GONE keeps its space in the layout.
 */
package com.normetra.app.live.internal.widget.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util3.AppResources;
import app.util3.KeyCodes;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.user.UserRankItem;
import com.normetra.lib.images.InflaterProvider;
import com.normetra.lib.images.wrapper.ConstraintLayoutWrapper;

import app.image.ImageLoader;

import kotlin.Lazy;

public final class UserTopGiftView
  extends ConstraintLayoutWrapper
{
	public final TextView rankLabel;
	public final ConstraintLayout backgroundView;
	public final TextView nicknameView;
	public final ImageView avatarView;


  public UserTopGiftView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
      InflaterProvider.from(context).inflate(R.layout.mcn, this, true);

	this.rankLabel = (TextView) findViewById(R.id.jp0);
	this.backgroundView = (ConstraintLayout) findViewById(R.id.iu3);
	this.nicknameView = (TextView) findViewById(R.id.jpz);

	this.avatarView = (ImageView) findViewById(R.id.i1p);

	ImageView badgeView = (ImageView) findViewById(R.id.k35);
  }

  public final void setData(
    UserInfo userInfo)
  {
    Object re = userInfo.getUserRankInfo();
    if (re != null && !KeyCodes.isMetaCombo()) {
      setVisibility(View.VISIBLE);
      // getUserRankInfo returns Object, so this cast throws ClassCastException if the value is not
      // a UserRankItem.
      UserRankItem rank = (UserRankItem) re;
      // The label and background follow the profile owner's anchor flag, while the nickname and
      // avatar below come from the rank item.
      if (userInfo.isAnchor()) {
        int rankLabelRes = R.string.sf5;
		rankLabel.setText(AppResources.getAppString(rankLabelRes));
        backgroundView.setBackgroundResource(R.mipmap.nhz);
      } else {
        rankLabel.setText(AppResources.getAppString(R.string.sfa));
        backgroundView.setBackgroundResource(R.mipmap.nh0);
      }
	nicknameView.setText(rank.getNickname());

      Lazy componentLazy = ImageLoader.componentLazy;
      // Loads the rank item's avatar URL into avatarView using the avatar view's own context.
      ImageLoader.loadWithOptions(avatarView.getContext(), avatarView, rank.getAvatarUrl(), 0.0f, R.mipmap.mcz);
    } else {
      setVisibility(View.INVISIBLE);
    }
  }
}
