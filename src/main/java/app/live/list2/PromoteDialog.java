/*
 * Shows a dialog that cannot be cancelled and presents promotion data read from its arguments: a
 * grid of gift items, a content text, and a header icon chosen by room type. initViews looks up
 * the views, fills them from getPromoteParams, and reports a show event with the user's role.
 * onViewsBound attaches a debounced click listener to the confirm button only if initViews has
 * already found that button, so the listener depends on the order in which the base class calls
 * them.
 */
package app.live.list2;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseDialogFragment;
import app.data.UserSession;
import app.decor.SpacingItemDecoration;
import app.events4.EventReporter;
import app.storage.UiUtils;

import com.normetra.app.live.R;
import com.normetra.app.live.design.component.text.DtTextView;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.gift.PromoteActivityDialogParams;

import app.util3.AppUtils;

import androidx.core.os.BundleCompat;

import kotlinx.coroutines.Job;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.ranges.RangesKt;

public final class PromoteDialog extends BaseDialogFragment {

    public static final int DEFAULT_STATE = 0;

    public Job helper;

    public View confirmButton;

    public DtTextView contentText;
    public ImageView iconImage;
    public final int layoutResId;

    public PromoteDialog() {
        layoutResId = R.layout.p4m;
    }

    @Override
    public final int getWindowWidth() {
        // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT, so the window width follows its content,
        // while the height is fixed.
        return -2;
    }

    @Override
    public final int getWindowHeight() {
        // A fixed 288dp height, converted to pixels for the current screen density.
        return UiUtils.dpToPxInt(288);

    }

    @Override
    public final int getLayoutResId() {
        return layoutResId;
    }


    @Override
    public final void onViewsBound() {
        // If initViews has not yet assigned the button, no click listener is attached and nothing
        // retries later.
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new DebouncedClickListener(confirmButton, this));
        }
    }

    @Override
    public final void initViews() {
        Context context = getContext();
        // Without a context the whole setup is skipped, and so is the show event.
        if (context == null) {
            return;
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Together with isCanceledOnTouchOutside returning false, this stops the back key and
            // outside touches from dismissing the dialog.
            dialog.setCancelable(false);
        }
        // Each view stays null if the root view is missing; later steps check for null before they
        // use one.
        confirmButton = getView() != null ? getView().findViewById(R.id.k4c) : null;
        contentText = (DtTextView) (getView() != null ? getView().findViewById(R.id.j6y) : null);
        iconImage = (ImageView) (getView() != null ? getView().findViewById(R.id.k0o) : null);

        View view = getView();
        if (view != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.iql);
            if (recyclerView != null) {
                PromoteActivityDialogParams promoteParams = getPromoteParams();
                List promoteItems = promoteParams != null ? promoteParams.getItems() : null;
                if (promoteItems == null) {
                    promoteItems = EmptyList.INSTANCE;
                }
                // The span count is the item count clamped to 1..2: 0 or 1 items give one column,
                // and 2 or more give two.
                recyclerView.setLayoutManager(new GridLayoutManager(context, RangesKt.coerceIn(promoteItems.size(), 1, 2), GridLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(new GiftItemAdapter(promoteItems));
                // Adds 20dp spacing, converted to pixels, between grid items.
                recyclerView.addItemDecoration(new SpacingItemDecoration(UiUtils.dpToPxInt(20)));
            }
        }

        if (contentText != null) {
            PromoteActivityDialogParams promoteParams = getPromoteParams();
            // Missing params set null text, not an empty string.
            contentText.setText(promoteParams != null ? promoteParams.getPopContent() : null);
        }

        Integer roomType = null;
        PromoteActivityDialogParams promoteParams = getPromoteParams();
        if (promoteParams != null) {
            roomType = promoteParams.getRoomType();
        }
        // The room type picks the header icon; an unknown or missing type leaves it unchanged.
        if (roomType != null && roomType == 0) {
            if (iconImage != null) {
                iconImage.setImageResource(R.mipmap.n6t);
            }
        } else if (roomType != null && roomType == 1) {
            if (iconImage != null) {
                iconImage.setImageResource(R.mipmap.n6u);
            }
        } else if (roomType != null && roomType == 2) {
            if (iconImage != null) {
                iconImage.setImageResource(R.mipmap.n6r);
            }
        }

        String action = AppUtils.unscramble("show");
        String eventKey = AppUtils.unscramble("p__aicgktytfarp");
        String role = null;
        // The role falls back to an empty string when there is no user info or role.
        UserInfo userInfo = UserSession.getUserInfo2();
        if (userInfo != null) {
            role = userInfo.getRole();
        }
        EventReporter.reportPickEvent(action, eventKey, role == null ? AppUtils.unscramble("") : role);
    }

    /**
     * Reads the arguments again on every call; initViews calls it three times and gets the same
     * parcel each time.
     */
    public final PromoteActivityDialogParams getPromoteParams() {
        PromoteActivityDialogParams promoteActivityDialogParams = null;

        Bundle arguments = getArguments();
        if (arguments != null) {
            String key = AppUtils.unscramble("psaamr");
            // On API 33 and later the value is read through BundleCompat; older releases use the
            // Bundle's getParcelable(String). The result is null when there are no arguments or
            // nothing is stored under the key.
            promoteActivityDialogParams = (PromoteActivityDialogParams) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? BundleCompat.getParcelable(arguments, key, PromoteActivityDialogParams.class)
                    : arguments.getParcelable(key));
        }
        return promoteActivityDialogParams;
    }


    @Override
    public final boolean isCanceledOnTouchOutside() {
        // Outside touches never close the dialog.
        return false;
    }
}
