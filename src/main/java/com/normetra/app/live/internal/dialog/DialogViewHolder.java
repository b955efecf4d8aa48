/*
 * Holds the views of a dialog with a summary line and up to three status rows, and refresh fills
 * them in. The summary gets a title followed by an inline icon. Each row is either shown, with its
 * texts set and its icon enabled according to a live check, or hidden entirely. The views are
 * assigned from outside and cleared by HolderResetDismissListener when the dialog closes. refresh
 * does nothing while rootView is null, and it skips any part whose views are missing.
 */
package com.normetra.app.live.internal.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.LayoutDirDialog;
import app.device2.DeviceCheck;
import app.offline.support.OfflineResourceUtils;
import app.text.span.DrawableSpan;
import app.text.span.StrikethroughBuilder;
import app.system.util.NetworkUtils;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.OverlayPermissionChecker;
import app.util3.LevelInfo;

import com.normetra.app.live.R;
import androidx.core.content.ContextCompat;

public final class DialogViewHolder {
    public TextView hintView;
    public ImageView hintIcon;
    public LayoutDirDialog dialog;
    public View rootView;
    public TextView summaryView;
    public TextView primaryLabel;
    public TextView primaryValue;
    public ImageView primaryIcon;
    public TextView secondaryLabel;
    public TextView secondaryValue;
    public ImageView secondaryIcon;
    public TextView tertiaryLabel;
    public TextView tertiaryValue;
    public ImageView tertiaryIcon;
    /**
     * Built once per holder from seven app strings. refresh reads the titles and row texts from
     * it, plus the three enable flags that decide which rows appear.
     */
    public final UserOnlineStatusInfo strings = new UserOnlineStatusInfo(AppResources.getAppString(R.string.nnk), AppResources.getAppString(R.string.nnj), AppResources.getAppString(R.string.nnl), AppResources.getAppString(R.string.nnm), AppResources.getAppString(R.string.nng), AppResources.getAppString(R.string.nnn), AppResources.getAppString(R.string.nnp));

    public DialogViewHolder() {
    }

    /**
     * Each call re-runs the check of every visible row and rewrites its texts, so calling it again
     * picks up changed states.
     */
    public final void refresh() {
        View view = this.rootView;
        if (view != null) {
            TextView textView = this.summaryView;
            UserOnlineStatusInfo userOnlineStatusInfo = this.strings;
            if (textView != null) {
                // The icon's height becomes this dimension and its width keeps the intrinsic
                // ratio, rounded down: a 48x32 image with a 24 px dimension becomes 36x24.
                int dimensionPixelSize = view.getContext().getResources().getDimensionPixelSize(R.dimen.dsp);
                Drawable drawable = ContextCompat.getDrawable(view.getContext(), R.mipmap.m17);
                // If the mipmap cannot be loaded, the summary text is left as it was.
                if (drawable != null) {
                    // Scale the icon to the dimension height, keeping its aspect ratio.
                    drawable.setBounds(0, 0, (drawable.getIntrinsicWidth() * dimensionPixelSize) / drawable.getIntrinsicHeight(), dimensionPixelSize);
                    StrikethroughBuilder.Builder styledText = StrikethroughBuilder.Factory.create();
                    styledText.startSegment(userOnlineStatusInfo.getTitle());
                    styledText.startSegment(AppUtils.unscramble("  "));
                    // The icon span styles this last segment, and flushSegment appends it.
                    styledText.startSegment(AppUtils.unscramble("*"));
                    styledText.current.applyStyle(new DrawableSpan(drawable));
                    styledText.flushSegment();
                    // target holds the accumulated title, spacer and icon segment.
                    textView.setText(styledText.target);
                }
            }
            TextView textView2 = this.primaryLabel;
            if (textView2 != null) {
                TextView textView3 = this.primaryValue;
                if (textView3 != null) {
                    ImageView imageView = this.primaryIcon;
                    if (imageView != null) {
                        // The first row needs both its flag and a matching device maker; otherwise
                        // all three of its views go GONE.
                        if (userOnlineStatusInfo.getLockEnable() && DeviceCheck.isTargetManufacturer()) {
                            // The icon is enabled only when the background check returns
                            // LevelInfo.Allowed; any other level shows it disabled.
                            imageView.setEnabled(OfflineResourceUtils.checkBackgroundState() == LevelInfo.Allowed);
                            textView2.setText(userOnlineStatusInfo.getLockTitle());
                            textView3.setText(userOnlineStatusInfo.getLockContent());
                            // Hidden rows take no space.
                            textView2.setVisibility(View.VISIBLE);
                            textView3.setVisibility(View.VISIBLE);
                            imageView.setVisibility(View.VISIBLE);
                        } else {
                            textView2.setVisibility(View.GONE);
                            textView3.setVisibility(View.GONE);
                            imageView.setVisibility(View.GONE);
                        }
                    }
                }
            }
            TextView textView4 = this.secondaryLabel;
            if (textView4 != null) {
                TextView textView5 = this.secondaryValue;
                if (textView5 != null) {
                    ImageView imageView2 = this.secondaryIcon;
                    if (imageView2 != null) {
                        // Same pattern as the first row, but the icon follows
                        // NetworkUtils.checkBackgroundRestriction.
                        if (userOnlineStatusInfo.getBackgroundEnable() && DeviceCheck.isTargetManufacturer()) {
                            imageView2.setEnabled(NetworkUtils.checkBackgroundRestriction() == LevelInfo.Allowed);
                            textView4.setText(userOnlineStatusInfo.getBackgroundTitle());
                            textView5.setText(userOnlineStatusInfo.getBackgroundContent());
                            textView4.setVisibility(View.VISIBLE);
                            textView5.setVisibility(View.VISIBLE);
                            imageView2.setVisibility(View.VISIBLE);
                        } else {
                            textView4.setVisibility(View.GONE);
                            textView5.setVisibility(View.GONE);
                            imageView2.setVisibility(View.GONE);
                        }
                    }
                }
            }
            TextView textView6 = this.tertiaryLabel;
            if (textView6 != null) {
                TextView textView7 = this.tertiaryValue;
                if (textView7 != null) {
                    ImageView imageView3 = this.tertiaryIcon;
                    if (imageView3 != null) {
                        // The third row depends on its flag alone, with no device-maker check.
                        if (userOnlineStatusInfo.getWindowEnable()) {
                            // The icon is enabled when no overlay permission is still needed.
                            imageView3.setEnabled(!OverlayPermissionChecker.needsOverlayPermission());
                            textView6.setText(userOnlineStatusInfo.getWindowTitle());
                            textView7.setText(userOnlineStatusInfo.getWindowContent());
                            textView6.setVisibility(View.VISIBLE);
                            textView7.setVisibility(View.VISIBLE);
                            imageView3.setVisibility(View.VISIBLE);
                        } else {
                            textView6.setVisibility(View.GONE);
                            textView7.setVisibility(View.GONE);
                            imageView3.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }
}
