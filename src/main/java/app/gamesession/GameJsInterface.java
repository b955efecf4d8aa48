/*
 * Exposes three methods to the page's JavaScript through @JavascriptInterface: closing the game,
 * opening the host dialog's recharge page, and a load-complete signal that only logs. The context
 * value chosen at construction decides how closing works.
 */
package app.gamesession;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.chatroom2.WebSceneHelper;
import app.events5.EventBus;
import app.live.BoolOptions;

import com.normetra.app.live.lib_commons.base.BaseJsImp;
import com.normetra.app.live.lib_commons.base.BaseWebView;

import app.util3.AppUtils;
import app.util3.Logger2;

import androidx.appcompat.app.AppCompatActivity;

public final class GameJsInterface extends BaseJsImp {

    private static final String LOG_TAG = AppUtils.decode("LimXengnaaiG");

    public final GemDialogController dialog;
    public final int context;

    public GameJsInterface(AppCompatActivity activity, BaseWebView webView, GemDialogController dialog, int context) {
        super(activity, webView, null);
        this.dialog = dialog;
        this.context = context;
    }

    /**
     * When context is 2, the hosting activity is finished if BaseJsImp still returns one.
     * Otherwise the dialog is dismissed and BoolOptions(false, true, 4) is posted, matching
     * GameEventHandler.onClose.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void closeGame() {
        Logger2.INSTANCE.d(LOG_TAG, AppUtils.decode("ccGlsae emloal"));
        if (context == 2) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else {
            dialog.dismiss();
            String sceneTag = WebSceneHelper.EMPTY_STRING;
            EventBus.post(new BoolOptions(false, true, 4));
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void pay() {
        Logger2.INSTANCE.d(LOG_TAG, AppUtils.decode("cpll yaa"));
        dialog.openRechargePage();
    }

    /**
     * Unlike GameEventHandler.onLoadComplete, this marks nothing ready.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void loadComplete() {
        Logger2.INSTANCE.d(LOG_TAG, AppUtils.decode("clot madeClellapo"));
    }

}
