package app.home.register

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.callback3.DialogDismissListener
import app.callback3.ProfileBackPressHandler
import app.pay.PayPageLauncher

/**
 * The registration flow's web page: it shows the page that the starting intent's data names, with
 * the loading dialog up while a page loads (DialogDismissListener, kind 0, clears it once it is
 * dismissed). Back twice within timeoutMs leaves the app (ProfileBackPressHandler, which keeps the
 * last press in lastLoadTime).
 */
class WebViewActivity : AppCompatActivity() {

    /** The loading dialog while a page loads; null when none is showing. */
    @JvmField
    var loadingDialog: Dialog? = null

    /** When back was last pressed (elapsedRealtime), for ProfileBackPressHandler's double press. */
    @JvmField
    var lastLoadTime: Long = 0L

    /** How close two back presses must be to leave the app. */
    @JvmField
    val timeoutMs: Long = 2000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                showLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                loadingDialog?.dismiss()
            }
        }
        setContentView(webView)
        onBackPressedDispatcher.addCallback(this, ProfileBackPressHandler(this))
        intent?.dataString?.let { webView.loadUrl(it) }
    }

    private fun showLoading() {
        if (loadingDialog != null || isFinishing) return
        val dialog = PayPageLauncher.createLoadingDialog(this)
        dialog.setOnDismissListener(DialogDismissListener(this, 0))
        loadingDialog = dialog
        dialog.show()
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }
}
