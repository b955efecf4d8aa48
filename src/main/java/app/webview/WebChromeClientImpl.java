/*
 * Forwards WebView chrome events to the callbacks a BridgeWebView exposes. Console messages at
 * error level are written to its log, progress and title changes go to its optional listeners, and
 * a file chooser request fires its photo callback. Each listener is read from the BridgeWebView
 * when the event arrives, so a listener set after construction is still used.
 */
package app.webview;

import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.normetra.lib.js_bridge.web.BridgeWebView;

import app.util3.AppUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WebChromeClientImpl
        extends WebChromeClient {

    public final BridgeWebView webView;

    public WebChromeClientImpl(BridgeWebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // A null console message leaves the level null, which skips logging and goes straight to
        // the default handling.
        ConsoleMessage.MessageLevel messageLevel = null;
        if (consoleMessage != null) {
            messageLevel = consoleMessage.messageLevel();
        }

        if (messageLevel != null) {
            switch (messageLevel) {
                case ERROR:
                    this.webView.getLog().e(
                            AppUtils.unscramble("BeidVgwbeeiWr"),
                            AppUtils.unscramble("clsoMee:sosegna") + consoleMessage.message() +
                                    AppUtils.unscramble(",eeibn:murlN ") + consoleMessage.lineNumber() +
                                    AppUtils.unscramble(",r:csdI ueo") + consoleMessage.sourceId()
                    );
                    break;
            }
        }
        // The superclass result is returned whether or not the message was logged, so the logging
        // above does not change what WebView does next.
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Function1<Integer, Unit> onProgressChanged = this.webView.getOnProgressChanged();
        if (onProgressChanged != null) {
            onProgressChanged.invoke(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Function1<String, Unit> onTitleChanged = this.webView.getOnTitleChanged();
        if (onTitleChanged != null) {
            onTitleChanged.invoke(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView,
            ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        Function0<Unit> onClickChoosePhoto = this.webView.getOnClickChoosePhoto();
        if (onClickChoosePhoto != null) {
            onClickChoosePhoto.invoke();
        }
        // The request is answered with no files so the page is not left waiting.
        valueCallback.onReceiveValue(null);
        // Returning true tells WebView this method has taken charge of the request, so the
        // callback must be answered exactly once, which the call above does.
        return true;
    }
}
