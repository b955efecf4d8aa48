/*
 * Handles taps on the specie panel's root layout. It disables that layout, opens a web page in a
 * dialog through the WebDialogHolder service using the panel's context, and posts
 * ReenableClickRunnable to restore clicks 600 ms later.
 */
package app.live.game;

import app.chat.compose.ChatUtils;
import net.NetConfig;
import util.AppUtils;
import app.live.audit2.WebDialogHolder;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class AnchorSpecieClickListener implements View.OnClickListener {
    public final View view;
    public final AnchorSpeciePanel panel;

    public AnchorSpecieClickListener(ConstraintLayout target, AnchorSpeciePanel panel) {
        this.view = target;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        View target = this.view;
        // The stored layout is the view that gets toggled, not the onClick argument. Extra taps
        // inside the 600 ms window are ignored, so the page opens only once.
        target.setClickable(false);
        WebDialogHolder webDialogHolder = ChatUtils.getJointService(WebDialogHolder.class);
        Context context = panel.getContext();
        if (context == null) context = null;
        NetConfig hosts = NetConfig.getInstance();
        // The URL is the web (H5) base URL followed by a fixed path.
        webDialogHolder.openUrl(context, hosts.getAppH5ServiceUrl() + AppUtils.unscramble("/-iagssie-gcnemknaerp"));
        target.postDelayed(new ReenableClickRunnable(target), 600L);
    }
}
