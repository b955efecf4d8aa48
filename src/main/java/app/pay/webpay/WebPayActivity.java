/*
 * Hosts a web payment page for one order inside an AgentWeb view and reports its progress. start()
 * stamps the static launch time, reports the launch, and opens the screen for result with the
 * order, URL and request code 10005; onCreate measures the delay since that stamp and loads the
 * URL. PayWebViewClient reports the first intercepted navigation with the order's details. It
 * keeps URLs with either of two prefixes in the WebView and hands every other URL to an external
 * activity. It also reports SSL and HTTP errors, and times the first page start and first complete
 * page finish from the same stamp. Back returns result 10002 with the order id.
 */
package app.pay.webpay;

import app.share.util.Formatter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import com.normetra.app.live.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.renvero.yapsdk.yap.model.TranOdr;

import app.core3.LogUtils;
import app.pay7.Constants2;
import app.pay7.OrderEventReporter;
import app.pay7.TimedOrderReporter;
import app.report4.ReportClient;
import app.splash.ClickDispatcher;
import app.util3.AppUtils;

public class WebPayActivity extends AppCompatActivity {

    public static final LogUtils.TruncatedTag logger = new LogUtils.TruncatedTag(AppUtils.unscramble("WtyibtiecvA"));
    /**
     * Static, so every timing below is measured from the most recent start() call in the process,
     * not from this activity's own creation.
     */
    public static long launchTimeMillis;
    public TranOdr tranOrder;
    public AgentWeb agentWeb;
    public String payUrl;
    public String orderId;
    public boolean redirectHandled = true;              // 防埋单判重，只上报一次
    public boolean pageStartReported = true;            // 防埋单判重，只上报一次
    public boolean pageFinishReported = true;           // 防埋单判重，只上报一次

    public static void start(Activity activity, TranOdr tranOrder, String payUrl) {
        // The stamp is taken before the intent is built, so the delay computed in onCreate
        // includes activity startup.
        launchTimeMillis = System.currentTimeMillis();
        String launchTime = AppUtils.unscramble("t ie:m") + System.currentTimeMillis();
        LogUtils.logDebug(logger, launchTime);
        // The launch step is reported with an elapsed time of 0, as it is the reference point for
        // the later steps.
        TimedOrderReporter.reportTimedStep(activity, AppUtils.unscramble("wrcdli_eueervb_e"), tranOrder, payUrl, 0L);
        Intent intent = new Intent(activity, WebPayActivity.class);
        intent.putExtra(AppUtils.unscramble("wrulb_e"), payUrl);
        intent.putExtra(AppUtils.unscramble("tdOranr"), tranOrder);
        // The request code 10005 travels both as an extra and as the startActivityForResult code.
        intent.putExtra(AppUtils.unscramble("rsetqdoeeCu"), 10005);
        activity.startActivityForResult(intent, 10005);
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(AppUtils.unscramble("odIdr"), orderId);
        intent.putExtras(bundle);
        // The result must be set before super.onBackPressed finishes the activity; orderId is null
        // here if onCreate found no order.
        setResult(10002, intent);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdh);
        tranOrder = getIntent().getParcelableExtra(AppUtils.unscramble("tdOranr"));
        // An order without an id finishes the screen and leaves orderId and payUrl null. finish()
        // does not return from onCreate, so the timing report and web setup below still run.
        if (null == tranOrder || TextUtils.isEmpty(tranOrder.getmOdrId())) {
            LogUtils.logDebug(logger, AppUtils.unscramble("TddIn !roctradoa  ldn nnla uOrn"));
            finish();
        } else {
            orderId = tranOrder.getmOdrId();
            payUrl = getIntent().getStringExtra(AppUtils.unscramble("wrulb_e"));
        }
        // 启动耗时
        long transitTime = System.currentTimeMillis() - launchTimeMillis;
        // For example, start() at 1000 ms and onCreate at 1350 ms give a transit time of 350 ms.
        LogUtils.logDebug(logger, Formatter.concat("cee :rt a", new StringBuilder(), transitTime, " sm"));
        TimedOrderReporter.reportTimedStep(this, AppUtils.unscramble("wcteeicdvaarte_yt_ib"), tranOrder, payUrl, transitTime);

        // The back button is wired only if the layout has it; the ClickDispatcher gets this
        // activity and 3.
        View back = (AppCompatImageButton) findViewById(R.id.k3i);
        if (null != back) {
            back.setOnClickListener(new ClickDispatcher(this, 3));
        }
        FrameLayout container = findViewById(R.id.kkj);
        // The web view fills the container, shows the library's default progress indicator, routes
        // navigation through PayWebViewClient and starts loading payUrl.
        agentWeb = AgentWeb.with(this)//
                .setAgentWebParent(container,//
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//
                .useDefaultIndicator()//
                .setWebViewClient(new PayWebViewClient())//
                .createAgentWeb()//
                .go(payUrl);

    }

    @Override
    public final void onDestroy() {
        // The lifecycle methods forward to AgentWeb, which is assigned at the end of onCreate, so
        // they need onCreate to have reached that point.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    public final class PayWebViewClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // Logging and the one-time report both need a request with a URL.
            if (null != request && null != request.getUrl()) {
                LogUtils.logDebug(logger, AppUtils.unscramble("oi  drrur:2 leev") + request.getUrl().toString());
                // 跳转目标地址，只上报一次
                if (redirectHandled) {
                    // The flag is cleared before the order check, so if tranOrder is null the
                    // first navigation uses up the report and none is ever sent.
                    redirectHandled = false;
                    TranOdr order = tranOrder;
                    String eventName = AppUtils.unscramble("peus_aubhw_lya_ccn");
                    LogUtils.TruncatedTag reporterTag = OrderEventReporter.logger;
                    if (null != order) {
                        String phoneNumber = order.getPhoneNumber();
                        // An empty phone number, like an absent extension value below, is replaced
                        // by a fixed placeholder.
                        String phone = TextUtils.isEmpty(phoneNumber) ? AppUtils.unscramble("") : phoneNumber;
                        Object extInfo = order.getExtInfo(AppUtils.unscramble("ory_tte_nprad"));
                        String emptyValue = AppUtils.unscramble("");
                        String extValue = null != extInfo ? extInfo.toString() : emptyValue;
                        // The 36 slots hold 18 key and value pairs: each even index is a key and
                        // the next odd index is its value; four value slots carry fixed
                        // placeholders.
                        Object[] params = new Object[36];
                        String firstBlank = AppUtils.unscramble("");
                        String secondBlank = AppUtils.unscramble("");
                        String thirdBlank = AppUtils.unscramble("");
                        String fourthBlank = AppUtils.unscramble("");
                        ReportClient reportClient = ReportClient.getInstance();
                        String uid = order.getUid();
                        params[0] = Constants2.midKey;
                        params[1] = order.getMid();
                        params[2] = Constants2.orderIdKey;
                        params[3] = order.getmOdrId();
                        params[4] = AppUtils.unscramble("udi");
                        params[5] = order.getUid();
                        params[6] = AppUtils.unscramble("atmuno");
                        params[7] = order.getTranAmt();
                        params[8] = AppUtils.unscramble("unit");
                        params[9] = order.getUnit();
                        params[10] = AppUtils.unscramble("phneo");
                        params[11] = phone;
                        params[12] = AppUtils.unscramble("carblkllcua_");
                        params[13] = order.getCallbackUrl();
                        params[14] = AppUtils.unscramble("phlayenacn_");
                        // Here the transaction type and group are read with null arguments, not
                        // with the NB option the bank list uses.
                        params[15] = order.getTranType(null, null);
                        params[16] = AppUtils.unscramble("p_pgmuo_dri");
                        params[17] = order.getPMidGroup(null, null);
                        params[18] = AppUtils.unscramble("ceh_nnldai");
                        params[19] = order.getChannelId();
                        params[20] = Constants2.orderNameKey;
                        params[21] = order.getOdrName();
                        params[22] = AppUtils.unscramble("cscekmhu");
                        params[23] = order.getChecksum();
                        params[24] = Constants2.extraKey;
                        params[25] = Constants2.extraValue;
                        params[26] = AppUtils.unscramble("pya_nte_emypa");
                        params[27] = firstBlank;
                        params[28] = AppUtils.unscramble("prnyra_oem_ead");
                        params[29] = secondBlank;
                        params[30] = AppUtils.unscramble("prcyra_oed_eod");
                        params[31] = thirdBlank;
                        params[32] = AppUtils.unscramble("prlaeedl_o_rvye");
                        params[33] = fourthBlank;
                        params[34] = AppUtils.unscramble("o_tdyr_repeayp");
                        params[35] = extValue;
                        // The event goes out under the order's uid together with the pairs.
                        reportClient.send(WebPayActivity.this, eventName, uid, params);
                    }
                }
            }
            // A URL starting with either prefix is loaded in this WebView and true is returned.
            // Any other URL goes to an external activity below.
            if (null != request && null != request.getUrl() && (request.getUrl().toString().startsWith(AppUtils.unscramble("h/:/tpt"))
                    || request.getUrl().toString().startsWith(AppUtils.unscramble("h:pts/t/")))) {
                // Matching URLs are reloaded in this same WebView and the navigation is consumed.
                webView.loadUrl(request.getUrl().toString());
                return true;
            }

            try {
                if (null != request && null != request.getUrl()) {
                    // The URI is handed to the system as an intent with this action, so an
                    // activity outside this WebView handles it.
                    final String action = AppUtils.unscramble("aitanWdniE..VocneItr.odnti");
                    Uri parse = Uri.parse(request.getUrl().toString());
                    Intent intent = new Intent(action, parse);
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Every path returns true, so the WebView never follows a navigation on its own.
            return true;
        }

        @Override
        public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            // The parent handling runs first. A null error is then ignored; otherwise the primary
            // error code, as text, and the error's description are reported for the order.
            if (null == sslError) {
                return;
            }

            LogUtils.logDebug(logger, AppUtils.unscramble("oe E:cSrRdoi eren vlrs") + sslError);
            OrderEventReporter.reportOrderDetail(WebPayActivity.this, tranOrder, sslError.getPrimaryError() + "", sslError.toString());
        }

        @Override
        public final void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(webView, request, errorResponse);
            // Errors for requests without a non-empty URL path, or without a response, are
            // ignored.
            if (null == request || null == request.getUrl() || null == request.getUrl().getPath() || TextUtils.isEmpty(request.getUrl().getPath())) {
                return;
            }
            if (null == errorResponse)
                return;

            LogUtils.logDebug(logger, AppUtils.unscramble("oeHr itrcpnd:teorReEv") + request.getUrl() + AppUtils.unscramble(" rrro e:") + errorResponse.getStatusCode());
            // Errors whose path ends with one fixed suffix are logged but not reported.
            if (!request.getUrl().getPath().endsWith(AppUtils.unscramble("foonvciac.i"))) {
                OrderEventReporter.reportOrderDetail(WebPayActivity.this, tranOrder, String.valueOf(errorResponse.getStatusCode()), errorResponse.toString());
            }

        }

        @Override
        public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            if (!TextUtils.isEmpty(url)) {
                LogUtils.logDebug(logger, AppUtils.unscramble("oetrPauae rn tSd:gl") + url);
            }
            // Only the first page start is timed and reported, with the URL that started; later
            // redirects and pages are not reported.
            if (pageStartReported) {
                pageStartReported = false;
                long pageStartTime = System.currentTimeMillis() - launchTimeMillis;
                LogUtils.logDebug(logger, Formatter.concat("s rat t:", new StringBuilder(), pageStartTime, " sm"));
                TimedOrderReporter.reportTimedStep(WebPayActivity.this, AppUtils.unscramble("waotb_s_atle_egdrpa"), tranOrder, url, pageStartTime);
            }
        }

        @Override
        public final void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            if (!TextUtils.isEmpty(url)) {
                LogUtils.logDebug(logger, AppUtils.unscramble("oesunid nrg F:ehlaiP") + url + AppUtils.unscramble(" epscos r:") + webView.getProgress());
            }
            // A finish below 100 percent progress leaves the flag set, so the first finish at 100
            // is the one reported; for example, finishes at 70 and then 100 report only the
            // second.
            if (webView.getProgress() == 100) {
                if (pageFinishReported) {
                    pageFinishReported = false;
                    long loadSuccessTime = System.currentTimeMillis() - launchTimeMillis;
                    LogUtils.logDebug(logger, Formatter.concat("fhn :is i", new StringBuilder(), loadSuccessTime, " sm"));
                    TimedOrderReporter.reportTimedStep(WebPayActivity.this, AppUtils.unscramble("waoiee_h_npfgsdai_lb"), tranOrder, url, loadSuccessTime);
                }
            }
        }
    }
}
