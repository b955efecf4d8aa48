/*
 * Shows a user's gift wall as a four-column grid under a title and an icon. The constructor
 * inflates the layout, sets up the grid with spacing derived from the screen width, installs a
 * GiftGalleryAdapter, and attaches click actions to the title and icon. setData decides visibility
 * from the gift list; when shown, it stores the user id, anchor flag and UserInfo, picks the
 * anchor or non-anchor background and title, and fills the adapter. The static openGiftWall reads
 * that stored state to log an analytics event and start UserGiftWallActivity, so it depends on an
 * earlier successful setData.
 */
package com.normetra.app.live.internal.widget.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.UserSession;
import app.analytics2.EventBuilder;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.KeyCodes;
import app.util3.Logger2;
import app.util3.ViewClicks;

import com.normetra.app.live.R;
import com.normetra.app.live.internal.activity.user.UserGiftWallActivity;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.diagnostics.MessageFilter;
import com.normetra.lib.images.InflaterProvider;
import com.normetra.lib.images.wrapper.ConstraintLayoutWrapper;

import giftwall.GiftGalleryAdapter;
import griddecoration.GridSpacingDecoration;
import pay.LongFieldAppender;
import app.log.Logs;
import view.ScreenMetrics;
import org.apache.commons.lang3.StringUtils;
import app.storage.UiUtils;
import usergift.UserGiftGalleryClickAction;
import usergift.UserGiftGalleryRefreshAction;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.List;

public final class UserGiftGalleryView
  extends ConstraintLayoutWrapper
{
	public final TextView titleView;
	public final ConstraintLayout containerLayout;
	public final ImageView iconView;
	public final RecyclerView giftList;

	/**
	 * userId, isAnchor and userInfo are written only by setData and read by openGiftWall;
	 * gradientApplied limits the title gradient to a single application.
	 */
	public String userId;
	public boolean gradientApplied;
	public boolean isAnchor;
	public UserInfo userInfo;

	/**
	 * Returns the field as is, which is null until the constructor calls setAdapter.
	 */
	public final GiftGalleryAdapter getAdapter() {
		GiftGalleryAdapter adapter = this.adapter;
		if (adapter != null) {
			return adapter;
		}
		return null;
	}

	public final void setAdapter(GiftGalleryAdapter newAdapter) {
		this.adapter = newAdapter;
	}

	public GiftGalleryAdapter adapter;


  /**
   * Requires a userId that is neither null nor empty, as StringUtils.isEmpty rejects both;
   * otherwise it only logs an error. It takes the view as a parameter and reads that view's stored
   * state.
   */
  public static final void openGiftWall(UserGiftGalleryView view) {
    String userId = view.userId;
    if (userId != null && !StringUtils.isEmpty(userId)) {
      // Both branches build an event with the same parameters and differ only in the event name,
      // chosen by whether the shown user is an anchor.
      if (view.isAnchor) {
        String eventName = AppUtils.unscramble("clcki");
        String roleTag = UserSession.getUserType();
        UserInfo info = view.userInfo;
        // A missing UserInfo or role falls back to a default value, so the role parameter is never
        // null.
        String statRole = info != null ? info.getStatUserRole() : null;
        if (statRole == null) {
          statRole = AppUtils.unscramble("");
        }
        EventBuilder event = new EventBuilder(AppUtils.unscramble("plgieees_v_geifrei_fcroatp"));
        MessageFilter.putTwoEntries("e_otncneaivt", event, eventName, "role", roleTag);
        event.putParam(AppUtils.unscramble("tte_rloaerg"), statRole);
        Logs.Defaults.flush(event, false, 3);
      } else {
        String eventName2 = AppUtils.unscramble("clcki");
        String roleTag2 = UserSession.getUserType();
        UserInfo info2 = view.userInfo;
        String statRole2 = info2 != null ? info2.getStatUserRole() : null;
        if (statRole2 == null) {
          statRole2 = AppUtils.unscramble("");
        }
        EventBuilder event2 = new EventBuilder(AppUtils.unscramble("plgiefafd_grespn_eis_ot"));
        MessageFilter.putTwoEntries("e_otncneaivt", event2, eventName2, "role", roleTag2);
        event2.putParam(AppUtils.unscramble("tte_rloaerg"), statRole2);
        Logs.Defaults.flush(event2, false, 3);
      }

      int defaultValue = UserGiftWallActivity.DEFAULT_FLAG;
      Context ctx = view.getContext();
      // The type extra is one of two values selected by isAnchor, so the activity receives the
      // same role distinction as the event above.
      String type = AppUtils.unscramble(view.isAnchor ? "g_ifciesdetevr" : "g_ieststfn");
      String targetUserId = view.userId;
      if (targetUserId == null) {
        targetUserId = AppUtils.unscramble("");
      }
      Intent intent = new Intent(ctx, UserGiftWallActivity.class);
      intent.putExtra(AppUtils.unscramble("type"), type);
      intent.putExtra(AppUtils.unscramble("ttaueg_dri"), targetUserId);
      // Started from the view's own context with no extra intent flags.
      ctx.startActivity(intent);
    } else {
      Logger2 logger2 = Logger2.INSTANCE;
      String TAG = AppUtils.unscramble("UilVeGyrlwasrtfeeGi");
      Logger2.error(TAG, AppUtils.unscramble("ttilesadl gunri U"));
    }
  }


  /**
   * userInfo must not be null. The card shows only when the gift wall is non-empty and
   * KeyCodes.isMetaCombo() is false; otherwise it is gone. On the gone path the stored userId,
   * isAnchor and userInfo keep their earlier values.
   */
  public final void setData(UserInfo userInfo) {
    Logger2 logger2 = Logger2.INSTANCE;
    String tag = AppUtils.unscramble("UilVeGyrlwasrtfeeGi");
    logger2.d(tag, AppUtils.unscramble("stAranei=sDoht ca") + isAnchor);
    Collection wall = (Collection) userInfo.getGiftWall();
    if (wall != null && !wall.isEmpty() && !KeyCodes.isMetaCombo()) {
      setVisibility(View.VISIBLE);
      this.userInfo = userInfo;
      boolean isAnchor = userInfo.isAnchor();
      View view = this.containerLayout;
      view.setBackgroundResource(isAnchor ? R.mipmap.neu : R.mipmap.net);
      TextView textView = this.titleView;
      int titleRes = isAnchor ? R.string.shy : R.string.shx;
      textView.setText(AppResources.getAppString(titleRes));
      this.isAnchor = isAnchor;
      userId = userInfo.getUid();

      // The adapter is non-null here because the constructor sets it, and items is the same list
      // already checked as non-empty above.
      GiftGalleryAdapter adapter = getAdapter();
      List items = userInfo.getGiftWall();
      adapter.setItems(items);

      // gradientApplied makes this run at most once per view, so the gradient width comes from the
      // title text of the first visible setData. A later switch between the anchor and non-anchor
      // titles keeps that first width.
      if (!KeyCodes.INSTANCE.isEnabled() && !gradientApplied) {
        gradientApplied = true;
        TextPaint paint = titleView.getPaint();
        float width = paint.measureText(titleView.getText().toString());
        LinearGradient gradient = new LinearGradient(
          0.0f,
          0.0f,
          width,
          0.0f,
          new int[] {
            AppResources.getColorInt(R.color.ctn),
            AppResources.getColorInt(R.color.ctq)
          },
          new float[] { 0.0f, 1.0f },
          Shader.TileMode.CLAMP);
        titleView.getPaint().setShader(gradient);
      }
    } else {
      setVisibility(View.GONE);
    }
  }
  public UserGiftGalleryView(Context context, AttributeSet attributeSet)
  {
    super(context, attributeSet);
    LayoutInflater inflater = InflaterProvider.from(context);
    int layoutId = R.layout.mcq;
    inflater.inflate(layoutId, this, true);
    TextView titleView = (TextView) findViewById(R.id.j_f);

    ConstraintLayout containerLayout
      = (ConstraintLayout) findViewById(R.id.iu2);
    ImageView iconView = (ImageView) findViewById(R.id.knm);
    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.knk);

    giftList = recyclerView;

    RecyclerView recyclerView2 = giftList;
    int spanCount = 4;

    // Four columns. Orientation 1 is vertical, not reversed.
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount, 1, false);

    recyclerView2.setLayoutManager(layoutManager);

    float width = ScreenMetrics.screenWidth;
    float screenWidth = width;

    float cellWidth = UiUtils.dpToPxFloat(71);
    float horizontalPadding = UiUtils.dpToPxFloat(32);
    float itemWidth = UiUtils.dpToPxFloat(5);

    // width left over for the gaps between the four columns
    float availableWidth = screenWidth - (cellWidth * 4.0f) - horizontalPadding - itemWidth;

    Logger2 logger2 = Logger2.INSTANCE;
    String TAG = AppUtils.unscramble("UilVeGyrlwasrtfeeGi");
    // Logs availableWidth and ScreenMetrics.screenWidth between two label strings under the class
    // tag.
    LongFieldAppender.appendAndLog(
      new StringBuilder()
        .append(AppUtils.unscramble("sncai=pg"))
        .append(availableWidth)
        .append(AppUtils.unscramble(" etrde=iWhcns")),
      ScreenMetrics.screenWidth,
      logger2,
      TAG);

    RecyclerView recyclerView3 = giftList;
    // Example: a 1080 px screen at density 3 gives 1080 − 4 × 213 − 96 − 15 = 117 px, and 117 / 5
    // truncates to 23 px of spacing.
    int i = (int) (availableWidth / 5);
    recyclerView3.addItemDecoration(new GridSpacingDecoration(true, i, false));
    // Created once here and reused by every setData call through getAdapter.
    GiftGalleryAdapter gAdap = new GiftGalleryAdapter();
    setAdapter(gAdap);
    GiftGalleryAdapter adapter = getAdapter();
    giftList.setAdapter(adapter);
    // The title and the icon each get a click action constructed with this view.
    Function1<View, Unit> onClickListener = new UserGiftGalleryRefreshAction(this);
    ViewClicks.setClickListener(titleView, onClickListener);
    UserGiftGalleryClickAction viewId = new UserGiftGalleryClickAction(this);
    ViewClicks.setClickListener(iconView, viewId);
    this.titleView = titleView;
    this.containerLayout = containerLayout;
    this.iconView = iconView;
  }
}
