/*
 * Popup dialog that shows a title, body text and a grid of gift items, all read from a
 * PromoteActivityDialogParams parcelable in the fragment arguments. initViews looks up the views
 * and fills them, then reports a show event that carries the current user's role. onViewsBound
 * attaches click handlers only to view fields that are already non-null, so it has an effect only
 * after initViews has set them. Each lookup leaves its field null when there is no root view, and
 * reading the parameters yields null when no arguments are set.
 */
package app.live.list2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseDialogFragment;
import androidx.core.os.BundleCompat;
import app.data.UserSession;
import app.decor.SpacingItemDecoration;
import app.events4.EventReporter;
import app.storage.UiUtils;
import app.util3.AppUtils;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.gift.PromoteActivityDialogParams;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.ranges.RangesKt;

public final class PromoteActivityDialog2 extends BaseDialogFragment {
    public final int layoutResId;
    public final boolean canceledOnTouchOutside;
    /**
     * These four view fields stay null until initViews finds them.
     */
    public TextView confirmButton;
    public ImageView closeIcon;
    public TextView contentText;
    public TextView titleText;
    public boolean roleLogged;
    public kotlinx.coroutines.Job job;

    public PromoteActivityDialog2() {
        this.layoutResId = R.layout.p3m;
        this.canceledOnTouchOutside = true;
    }

    @Override
    public final int getWindowWidth() {
        // The width wraps the content, while the height is fixed at 288 dp.
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getWindowHeight() {
        return UiUtils.dpToPxInt(288);
    }

    @Override
    public final int getLayoutResId() {
        return layoutResId;
    }

    @Override
    public final void onViewsBound() {
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new ClickDebounceListener(confirmButton, this));
        }
        if (closeIcon != null) {
            closeIcon.setOnClickListener(new DismissFragmentOnClickListener(closeIcon, this));
        }
        dismissCallback = new LogRoleAction(this);
    }

    @Override
    public final void initViews() {
        Context context = getContext();
        // A detached fragment has no context, so returning here leaves every view field null and
        // also skips the show event.
        if (context == null) {
            return;
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Allows the dialog to be cancelled, for example with back.
            dialog.setCancelable(true);
        }
        View view = getView();
        // Each lookup reads getView again and yields null instead of throwing when there is no
        // root view.
        this.confirmButton = view != null ? (TextView) view.findViewById(R.id.jcv) : null;
        View view1 = getView();
        this.contentText = view1 != null ? (TextView) view1.findViewById(R.id.j6y) : null;
        View view2 = getView();
        this.titleText = view2 != null ? (TextView) view2.findViewById(R.id.jgy) : null;
        View view3 = getView();
        this.closeIcon = view3 != null ? (ImageView) view3.findViewById(R.id.kyv) : null;
        View view4 = getView();
        RecyclerView recyclerView = view4 != null ? (RecyclerView) view4.findViewById(R.id.iti) : null;
        if (recyclerView != null) {
            PromoteActivityDialogParams params = getPromoteParams();
            List dataList;
            // A missing params object and a missing item list both fall back to an empty list, so
            // the adapter never receives null.
            if (params == null || (dataList = params.getItems()) == null) {
                dataList = EmptyList.INSTANCE;
            }
            // The span count is the item count clamped to the range 1..2. Zero or one item gives
            // one column, two items give two columns, and five items give two columns over three
            // rows.
            recyclerView.setLayoutManager(new GridLayoutManager(context, RangesKt.coerceIn(dataList.size(), 1, 2)));
            recyclerView.setAdapter(new GiftItemAdapter(dataList));
            // Passes 20 dp to the decoration as the spacing value.
            recyclerView.addItemDecoration(new SpacingItemDecoration(UiUtils.dpToPxInt(20)));
        }
        if (titleText != null) {
            PromoteActivityDialogParams params = getPromoteParams();
            titleText.setText(params != null ? params.getPopTitle() : null);
            // The title text must be set first, because the gradient spans from x 0 to the
            // measured width of the current text. The first colour starts at the first glyph and
            // the second ends at the last, and CLAMP extends the end colours beyond either edge.
            titleText.getPaint().setShader(new LinearGradient(
                    0f, 0f, titleText.getPaint().measureText(titleText.getText().toString()), 0f,
                    new int[]{
                            Color.parseColor(AppUtils.unscramble("#4F3F4F")),
                            Color.parseColor(AppUtils.unscramble("#4CBF8F"))
                    },
                    new float[]{0f, 1f},
                    Shader.TileMode.CLAMP
            ));
        }
        if (contentText != null) {
            PromoteActivityDialogParams params = getPromoteParams();
            contentText.setText(params != null ? params.getPopContent() : null);
        }
        String pageName = AppUtils.unscramble("show");
        String eventName = AppUtils.unscramble("aetk_pi_vcfiatgc");
        String role;
        // When there is no session user, or the user has no role, a fixed substitute string is
        // reported in place of the role.
        UserInfo userInfo = UserSession.getUserInfo2();
        if (userInfo != null) {
            role = userInfo.getRole();
        } else {
            role = null;
        }

        if (role == null) {
            role = AppUtils.unscramble("");
        }
        EventReporter.reportPickEvent(pageName, eventName, role);

    }

    @Override
    public final boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public final PromoteActivityDialogParams getPromoteParams() {
        Bundle args = getArguments();
        if (args != null) {
            // Arguments are read under a fixed key, and a missing key yields null.
            String key = AppUtils.unscramble("psaamr");
            // API 33 and up reads the parcelable through BundleCompat, and older versions use
            // Bundle.getParcelable directly.
            return (PromoteActivityDialogParams) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? BundleCompat.getParcelable(args, key, PromoteActivityDialogParams.class)
                    : args.getParcelable(key));
        }
        return null;
    }

    public static final int DEFAULT_INDEX = 0;
}
