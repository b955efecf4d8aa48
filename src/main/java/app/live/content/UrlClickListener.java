/*
 * Handles a tap on a link text and disables the view first. When the URL is non-empty and the
 * host's context is an Activity, it passes the URL to CountdownCallback.start with that Activity;
 * any other context does nothing. UrlClickReset re-enables the view 600 ms later in every case.
 */
package app.live.content;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.upload2.CountdownCallback;

public final class UrlClickListener implements View.OnClickListener {
    public final View view;
    public final String url;
    public final LinkCallHost host;

    public UrlClickListener(TextView textView, String url, LinkCallHost host) {
        this.view = textView;
        this.url = url;
        this.host = host;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        view.setClickable(false);
        String str = this.url;
        if (str.length() != 0) {
            Context context = this.host.context;
            Activity activity = null;
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            if (activity != null) {
                CountdownCallback.start(activity, str);
            }
        }
        view.postDelayed(new UrlClickReset(view), 600L);
    }
}
