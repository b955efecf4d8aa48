/*
 * Runs a web-page transaction in two phases that share one WebTranSession. onOrderResult sends the
 * order to the server, and the asynchronous reply is checked against the local order. A matching
 * reply is stored in the session and the request is resumed. onSimpleRequest then opens
 * WebPayActivity at the reply's jump URL, or reports a failure to the session's listener, and
 * afterwards sends a report event. Card, IPU and full requests are always rejected with code 6.
 * onSimpleRequest and onCancel do real work only after a validated reply has created the session,
 * and detach stops both from using an activity.
 */
package yap.webtran;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import app.func.ErrorCodeMapper;

import app.http2.Callback2;
import app.network.Callback2Adapter;
import app.network.HttpRequest;
import app.network.RequestParams;

import app.mtp.constants.DefaultConstants;

import app.mtp.web.WebResponseParser;

import app.pay.webpay.WebPayActivity;

import app.pay7.Constants2;
import app.pay7.PaymentParamsBuilder;
import app.pay7.OrderEventReporter;

import app.payment.TranRouter;

import app.payment2.PaymentHandler.PaymentCallback;
import app.payment2.PaymentListener;
import payment2.SendTranRequest;

import app.report4.ReportClient;

import kotlin.text.StringsKt;

import app.util3.AppUtils;

import com.renvero.webyap.yap.network.WebOdrResponse;
import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import java.util.LinkedHashMap;
import java.util.TreeMap;

import pay.tran.TranCallback;
import pay.tran.TranRequest;

public final class WebTranHandler extends TranCallback {
    /**
     * Created lazily on the first validated reply and reused afterwards.
     */
    public WebTranSession session;
    /**
     * Holds the latest server reply, including replies that failed validation.
     */
    public WebOdrResponse response;
    /**
     * Replaced on every onOrderResult call, with null as well; the reply callback reads this field
     * rather than its own argument.
     */
    public TranOdr order;

    public WebTranHandler(Activity activity, PaymentListener paymentListener) {
        super(activity, paymentListener);
    }

    @Override
    public final void detach() {
        this.activity = null;
        WebTranSession session = this.session;
        if (session != null) {
            session.activity = null;
            session.listener = null;
        }
    }

    @Override
    public final void onOrderResult(final TranOdr tranOdr, final TranRequest tranRequest) {
        this.order = tranOdr;
        if (tranOdr != null) {
            // Marked as a web transaction before request params are built from this order below.
            tranOdr.setTranType(TranOdr.TRAN_TYPE.WEBTRAN);
            int parserType = WebResponseParser.DEFAULT_CODE;
            Activity activity = this.activity;
            // Runs when the reply arrives, so it compares against whatever order the handler holds
            // at that time.
            Callback2 callback = new Callback2<WebOdrResponse>() {

                @Override
                public final void onSuccess(WebOdrResponse obj) {
                    WebOdrResponse data = obj;
                    // Stored before any check, so error paths and later requests still see a
                    // rejected reply.
                    WebTranHandler.this.response = data;
                    if (data == null) {
                        String message = AppUtils.unscramble("Wr:vr itbprrrlelr, Osotdey. a  ertremeI");
                        AppUtils.unscramble("");
                        WebTranHandler.this.reportError(5, message);
                    } else if (!data.isSuc()) {
                        String msg = data.getMsg();
                        if (data.isOdrError()) {
                            if (msg != null && msg.length() != 0) {
                                AppUtils.unscramble("");
                                WebTranHandler.this.reportError(8, msg);
                                return;
                            }
                        }
                        if (msg != null && msg.length() != 0) {
                            AppUtils.unscramble("");
                            WebTranHandler.this.reportError(5, msg);
                            return;
                        }
                        String message = AppUtils.unscramble("Wr:vr itbprrrlelr, Osotdey. a  ertremeI");
                        AppUtils.unscramble("");
                        WebTranHandler.this.reportError(5, message);
                    } else if (WebTranHandler.this.order == null) {
                        String message = AppUtils.unscramble("Wr: Ob yd r s.merebtdmIaipoenO thjtlp");
                        AppUtils.unscramble("");
                        WebTranHandler.this.reportError(6, message);
                    } else {
                        String uid = WebTranHandler.this.order.getUid();
                        String responseUid;
                        // An empty uid on either side is rejected before any field comparison is
                        // made.
                        if (uid == null || uid.length() == 0
                                || (responseUid = data.getUid()) == null || responseUid.length() == 0) {
                            String message = AppUtils.unscramble("Wr: O ipbpedieelrs Otrsdtd.am  hyu'tmnI");
                            AppUtils.unscramble("");
                            WebTranHandler.this.reportError(6, message);
                        // The server's order must match the local one
                        } else if (!StringsKt.equals(WebTranHandler.this.order.getUid(), data.getUid(), false)) {
                            data.getOdrId();
                            WebTranHandler.this.reportError(6, AppUtils.unscramble("Wr: itremh  cdtsob  epdteclriIOuo.n"));
                        } else if (!StringsKt.equals(WebTranHandler.this.order.getMid(), data.getMid(), false)) {
                            data.getOdrId();
                            WebTranHandler.this.reportError(6, AppUtils.unscramble("Wr: itremh  cdtsob  epdteclriIOmo.n"));
                        } else if (!StringsKt.equals(WebTranHandler.this.order.getTranAmt(), data.getYapAmt(), false)) {
                            data.getOdrId();
                            WebTranHandler.this.reportError(6, AppUtils.unscramble("Wr: As ebpemnrelrioOttcdto.ar tht  cmnI"));
                        } else if (!StringsKt.equals(WebTranHandler.this.order.getmOdrId(), data.getMOdrId(), false)) {
                            data.getOdrId();
                            WebTranHandler.this.reportError(6, AppUtils.unscramble("Wr: ddnotd __ repmitcmoirIrobe l Osh.etrce"));
                        } else {
                            // The activity and listener are copied only when the session is
                            // created. Later changes to the handler's fields are not carried over.
                            if (WebTranHandler.this.session == null) {
                                Ref.ObjectRef<Object> mapper = new Ref.ObjectRef<>();
                                mapper.element = WebTranHandler.this.callback;
                                WebTranSession newSession = new WebTranSession();
                                WebTranHandler.this.session = newSession;
                                newSession.activity = WebTranHandler.this.activity;
                                // mapper.element was just set to this.callback, so the session gets
                                // the handler's listener.
                                newSession.listener = (PaymentListener) mapper.element;
                            }
                            WebTranSession session = WebTranHandler.this.session;
                            if (session == null) {
                                String message = AppUtils.unscramble("Wr: Iosld rli.mep btmnIa p enOjthbllu");
                                WebOdrResponse current = WebTranHandler.this.response;
                                if (current != null) {
                                    current.getOdrId();
                                }
                                WebTranHandler.this.reportError(6, message);
                                return;
                            }
                            // The session now holds the validated reply and the order that
                            // onSimpleRequest and onCancel read.
                            session.response = data;
                            session.order = WebTranHandler.this.order;
                            if (tranRequest != null) {
                                tranRequest.onResume();
                            }
                        }
                    }
                }

                @Override
                public final void onError(Exception exc) {
                    // A null exception, or one with no message, is reported with a fixed message.
                    String message = exc == null ? null : exc.getMessage();
                    if (message != null && message.length() != 0) {
                        String message2 = exc == null ? null : exc.getMessage();
                        AppUtils.unscramble("");
                        WebTranHandler.this.reportError(5, message2);
                    } else {
                        WebTranHandler.this.reportError(5, AppUtils.unscramble("Wr:vr itbprrrlelr, Osotdey. a  ertremeI"));
                    }
                }
            };
            AppUtils.unscramble("aiitvyct");
            // The request is configured fully before execution, because the parser reads it when
            // it starts.
            RequestParams request2 = new RequestParams();
            // The base URL depends on TranRouter readiness, while the path is the same either
            // way.
            if (TranRouter.instance.ready) {
                request2.baseUrl = HttpRequest.keyAppId;
                request2.path = HttpRequest.keyNonce;
            } else {
                request2.baseUrl = HttpRequest.keySecret;
                request2.path = HttpRequest.keyNonce;
            }
            // The request's user token is taken from the order's uid.
            request2.userToken = tranOdr.getUid();
            // The adapter routes results to the anonymous callback above.
            request2.callback = new Callback2Adapter<>(callback);
            // TreeMap keeps the params sorted by key.
            TreeMap<String, String> params = new TreeMap<>();
            // The params are filled from the order, the request and the channel key, then sent as
            // the request headers.
            PaymentParamsBuilder.fillParams(tranOdr, tranRequest, AppUtils.unscramble("wyepab"), params);
            request2.headers = params;
            // Returns right after execution starts; the outcome arrives only through the callback.
            new WebResponseParser(activity, request2, HttpRequest.keyNonce).execute();
        }
    }

    @Override
    public final void onCardRequest(TranRequest.CardTranRequest cardTranRequest) {
        String message = AppUtils.unscramble("Wr Watpcbp nstelborOh odeudT tper namrI");
        WebOdrResponse webOdrResponse = this.response;
        if (webOdrResponse != null) {
            webOdrResponse.getOdrId();
        }
        reportError(6, message);
    }

    @Override
    public final void onIpuRequest(TranRequest.IpuTranRequest ipuTranRequest) {
        String message = AppUtils.unscramble("Wr WatpiOle u dhrspmb utntepIoprnTob e");
        WebOdrResponse webOdrResponse = this.response;
        if (webOdrResponse != null) {
            webOdrResponse.getOdrId();
        }
        reportError(6, message);
    }

    @Override
    public final void onSimpleRequest(TranRequest.SimpleTranRequest simpleTranRequest) {
        TranOption option = null;
        Unit handled;
        WebTranSession session = this.session;
        if (session == null) {
            handled = null;
        } else {
            WebOdrResponse webOdrResponse = session.response;
            // A session with no reply cannot open a page, so it fails before the activity is
            // checked.
            if (webOdrResponse == null) {
                String message = AppUtils.unscramble("WrI oRnslvprrsnSm sibldee:eueperlec  iroe");
                String orderId = AppUtils.unscramble("");
                PaymentListener paymentListener = (PaymentListener) session.listener;
                if (paymentListener != null) {
                    ((PaymentCallback) paymentListener).onFailure(new TranError(6, message), orderId);
                }
                if (simpleTranRequest != null) {
                    simpleTranRequest.onError(AppUtils.unscramble("WrI oRnslvprrsnSm sibldee:eueperlec  iroe"));
                }
            } else if (session.activity == null) {
                String message = AppUtils.unscramble("WrI mvilSeecyuep tliri.mtnl vic Arsb:e");
                String odrId = webOdrResponse.getOdrId();
                PaymentListener paymentListener = (PaymentListener) session.listener;
                if (paymentListener != null) {
                    ((PaymentCallback) paymentListener).onFailure(new TranError(6, message), odrId);
                }
                if (simpleTranRequest != null) {
                    simpleTranRequest.onError(AppUtils.unscramble("WrI mvilSeecyuep tliri.mtnl vic Arsb:e"));
                }
            } else {
                String jumpUrl = webOdrResponse.getJumpUrl();
                // Both null and empty jump URLs count as missing.
                if (jumpUrl == null || jumpUrl.length() == 0) {
                    String message = AppUtils.unscramble("WrI justSeem pep lyirr.mpmliv ceur b:e");
                    PaymentListener paymentListener = (PaymentListener) session.listener;
                    if (paymentListener != null) {
                        ((PaymentCallback) paymentListener).onFailure(new TranError(6, message), session.response == null ? null : session.response.getOdrId());
                    }
                    if (simpleTranRequest != null) {
                        simpleTranRequest.onError(AppUtils.unscramble("WrI justSeem pep lyirr.mpmliv ceur b:e"));
                    }
                } else {
                    WebOdrResponse current = session.response;
                    // The page is started on the session's activity. The request is then
                    // destroyed, so no further callbacks reach it from this handler.
                    WebPayActivity.start(session.activity, session.order, current == null ? null : current.getJumpUrl());
                    if (simpleTranRequest != null) {
                        simpleTranRequest.onDestroy();
                    }
                }
            }
            // Marks the session path as taken even when it ended in a failure, so the report still
            // gets sent.
            handled = Unit.INSTANCE;
        }
        if (handled == null) {
            String message = AppUtils.unscramble("Wr: SclnbpeeIselriiOtr dtmla  phlevumnI");
            WebOdrResponse current = this.response;
            if (current != null) {
                current.getOdrId();
            }
            reportError(6, message);
            return;
        }
        // The report uses the handler's own order and reply fields, not the session's, and is
        // skipped if either is null.
        TranOdr order = this.order;
        if (order != null) {
            WebOdrResponse response = this.response;
            if (response != null) {
                int defaultValue = DefaultConstants.DEFAULT_VALUE;
                Activity activity = this.activity;
                OrderEventReporter.ReportInfo resultInfo = OrderEventReporter.ReportInfo.fromPayment(simpleTranRequest);
                AppUtils.unscramble("aiitvyct");
                String resultName = AppUtils.unscramble("");
                String resultMessage = AppUtils.unscramble("");
                String resultDetail = AppUtils.unscramble("");
                String resultCode = AppUtils.unscramble("");
                // Without result info, the four result fields keep their unscrambled defaults.
                if (resultInfo != null) {
                    resultName = resultInfo.labelText();
                    AppUtils.unscramble("name");
                    AppUtils.unscramble("code");
                    resultCode = String.valueOf(resultInfo.kind);
                    AppUtils.unscramble("leelv");
                    resultMessage = resultInfo.title;
                    resultDetail = resultInfo.detail;
                }
                String orderId;
                // The request's option and order id change the transaction type and merchant group
                // values reported below.
                if (simpleTranRequest == null) {
                    orderId = null;
                } else {
                    option = simpleTranRequest.option;
                    orderId = simpleTranRequest.orderId;
                }
                ReportClient reportClient = ReportClient.getInstance();
                String uid = order.getUid();
                // Alternating key and value pairs, 17 in all. The last four pair the result name,
                // message, detail and kind code with their keys.
                Object[] params = {Constants2.midKey, order.getMid(), AppUtils.unscramble("me__drrdoi"), order.getmOdrId(),
                        AppUtils.unscramble("o_edrdri"), response.getOdrId(), AppUtils.unscramble("udi"), order.getUid(),
                        AppUtils.unscramble("atmuno"), order.getTranAmt(), AppUtils.unscramble("unit"), order.getUnit(),
                        AppUtils.unscramble("phneo"), order.getPhoneNumber(), AppUtils.unscramble("carblkllcua_"),
                        order.getCallbackUrl(), AppUtils.unscramble("phlayenacn_"), order.getTranType(option, orderId),
                        AppUtils.unscramble("p_pgmuo_dri"), order.getPMidGroup(option, orderId),
                        AppUtils.unscramble("ceh_nnldai"), order.getChannelId(), Constants2.orderNameKey, order.getOdrName(),
                        Constants2.extraKey, Constants2.extraValue, AppUtils.unscramble("pya_nte_emypa"), resultName,
                        AppUtils.unscramble("prnyra_oem_ead"), resultMessage, AppUtils.unscramble("prcyra_oed_eod"),
                        resultDetail, AppUtils.unscramble("prlaeedl_o_rvye"), resultCode};
                // Sent under the order's uid on the handler's activity, which detach may have set
                // to null.
                reportClient.send(activity, AppUtils.unscramble("prtandaiona_or_tcyrse"), uid, params);
            }
        }
    }

    @Override
    public final void onFullRequest(TranRequest.FullTranRequest fullTranRequest) {
        String message = AppUtils.unscramble("Wr WatponIhTootOtrs be re  iludnonpptmbpe");
        WebOdrResponse webOdrResponse = this.response;
        if (webOdrResponse != null) {
            webOdrResponse.getOdrId();
        }
        reportError(6, message);
    }

    @Override
    public final void onCancel() {
        WebOdrResponse webOdrResponse;
        WebTranSession session = this.session;
        if (session != null && (webOdrResponse = session.response) != null && session.activity != null) {
            // The reply's order id is passed twice, with type MTP and an empty extra map. Errors
            // go through an ErrorCodeMapper that wraps the session.
            SendTranRequest.create(session.activity, session.response == null ? null : session.response.getMid(), session.response == null ? null : session.response.getOdrId(), webOdrResponse.getOdrId(), TranOdr.TRAN_TYPE.MTP, new LinkedHashMap(), session.response == null ? null : session.response.getUid(), new ErrorCodeMapper(session)).execute();
        }
    }
}
