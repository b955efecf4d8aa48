package app.live.audit2;

import android.app.Dialog;
import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import com.normetra.app.live.lib_commons.base.BaseWebView;
import java.lang.ref.WeakReference;

/**
 * Shows and closes the web dialogs of the live room, found through getJointService; WebDialogController (app.feed) is its implementation.
 */
public interface WebDialogHolder {
    void dismiss();
    void bindWebView(WeakReference<AppCompatActivity> activityRef, BaseWebView webView, Dialog dialog);
    void openUrl(Context context, String url);
    boolean isShowing();

    /** Opens url in the web dialog for the room with this token, which the page receives as its "token" query value. */
    default void show(Context context, String url, String token) {
        openUrl(context, token == null || token.isEmpty() ? url
                : android.net.Uri.parse(url).buildUpon().appendQueryParameter("token", token).build().toString());
    }
}
