/*
 * Keeps a dialog's views and cancel behaviour in step with current device and permission checks.
 * updateState reads the overlay, manufacturer, background-restriction and user-feature checks,
 * then shows or hides the message and action views. It then calls applyDialogMode, which decides
 * whether the dialog can be dismissed and whether the icon shows. The view and dialog fields are
 * set by the caller, and any that are null are skipped. The holder's refresh runs last, after the
 * view changes.
 */
package com.normetra.app.live.internal.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.LayoutDirDialog;
import app.device2.DeviceCheck;
import app.offline.support.OfflineResourceUtils;
import app.system.util.NetworkUtils;
import app.util3.OverlayPermissionChecker;
import app.util3.LevelInfo;
import app.util3.UserFeatureChecker;

public final class DialogViewController {
    public DialogViewHolder callback;
    public ImageView iconView;
    public LayoutDirDialog dialog;
    /**
     * Fixed at construction from PermissionDialogs.needsSpecialPermission. Later changes to that
     * check are not seen by updateState.
     */
    public final boolean enabled;
    public TextView actionView;
    public DialogInterface.OnDismissListener onDismissListener;
    public TextView messageView;

    public DialogViewController() {
        this.enabled = PermissionDialogs.needsSpecialPermission();
    }

    /**
     * Each call sets the views from the checks as they stand now, so it can be repeated whenever
     * those checks may have changed.
     */
    public final void updateState() {
        boolean offlineIgnored = false;
        boolean showAction = true;
        boolean needsOverlayPermission = OverlayPermissionChecker.needsOverlayPermission();
        TextView textView = this.messageView;
        int actionVisibility = View.GONE;
        if (textView != null) {
            // The message view is shown exactly when the overlay permission is still needed.
            textView.setVisibility(needsOverlayPermission ? View.VISIBLE : View.GONE);
        }
        if (this.enabled) {
            if (!DeviceCheck.isTargetManufacturer() && !DeviceCheck.isTargetManufacturer()) {
                // Off the targeted manufacturer path, the action is hidden and the dialog is
                // locked.
                TextView textView2 = this.actionView;
                if (textView2 != null) {
                    textView2.setVisibility(View.GONE);
                }
                applyDialogMode(this.iconView, true);
            } else {
                // The action is enabled and visible when either background check reports Ignored.
                // When neither does, it is disabled and hidden.
                boolean networkIgnored = NetworkUtils.checkBackgroundRestriction() == LevelInfo.Ignored;
                if (OfflineResourceUtils.checkBackgroundState() == LevelInfo.Ignored) {
                    offlineIgnored = true;
                }
                if (!networkIgnored && !offlineIgnored) {
                    showAction = false;
                }
                TextView textView3 = this.actionView;
                if (textView3 != null) {
                    textView3.setEnabled(showAction);
                }
                TextView textView4 = this.actionView;
                if (textView4 != null) {
                    if (showAction) {
                        actionVisibility = View.VISIBLE;
                    }
                    textView4.setVisibility(actionVisibility);
                }
                // Locks the dialog when the user feature is on or the overlay permission is still
                // needed. Otherwise the dialog can be dismissed and the icon shows.
                if (UserFeatureChecker.isFeatureEnabledForUser() || needsOverlayPermission) {
                    applyDialogMode(this.iconView, true);
                } else {
                    applyDialogMode(this.iconView, false);
                }
            }
        } else {
            // applyDialogMode(false) below then turns outside-touch cancel back on and makes the
            // dialog cancelable, so on this path the dialog ends up dismissable.
            LayoutDirDialog dialog = this.dialog;
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false);
            }
            TextView textView5 = this.actionView;
            if (textView5 != null) {
                textView5.setVisibility(View.GONE);
            }
            applyDialogMode(this.iconView, false);
        }
        // Runs after all view changes, so the holder sees the final state.
        DialogViewHolder holder = this.callback;
        if (holder != null) {
            holder.refresh();
        }
    }

    /**
     * locked=true hides the icon and makes the dialog neither cancelable nor closable by an
     * outside touch. false shows the icon and allows both. A null icon or dialog is skipped.
     */
    public final void applyDialogMode(ImageView imageView, boolean locked) {
        if (locked) {
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            LayoutDirDialog dialog = this.dialog;
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false);
            }
            LayoutDirDialog dialog2 = this.dialog;
            if (dialog2 != null) {
                dialog2.setCancelable(false);
                return;
            }
            return;
        }
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
        LayoutDirDialog dialog3 = this.dialog;
        if (dialog3 != null) {
            dialog3.setCanceledOnTouchOutside(true);
        }
        LayoutDirDialog dialog4 = this.dialog;
        if (dialog4 != null) {
            dialog4.setCancelable(true);
        }
    }
}
