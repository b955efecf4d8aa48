package app.live.notify3;

import logging.FieldAppenders;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import util.AppUtils;
import app.util3.Logger2;

import app.analytics2.EventBuilder;

import app.chat.msg.AppInit;

import app.data.UserSession;

import app.diagnostics.ForegroundMonitor;

import app.log.Logs;

import app.storage.KvStore;

import kotlin.Unit;

/**
 * Reacts to IM login status changes. A kick is handled once, and a stored flag short-circuits
 * every later event.
 */
public final class LoginStateObserver implements Observer<StatusCode> {
  public static final int $stable = 0;
  private static final String TAG = "LoginStateObserver";
  public static final Companion Companion = new Companion();
  private final kotlin.jvm.functions.Function0<Unit> onKick;

  public LoginStateObserver(kotlin.jvm.functions.Function0<Unit> onKick) {
    this.onKick = onKick;
  }

  @Override
  public final void onEvent(StatusCode value) {
    StatusCode statusCode = value;
    // Recorded before any early return, so the last code is kept even when the flag is already
    // set.
    ForegroundMonitor.lastStatusCode = statusCode.getValue();
    Logger2.i(AppUtils.unscramble("LSOvieetenrtgoasrb"), AppUtils.unscramble("LSOvogtrdnscteoei ber=ae") + statusCode);
    String loggedOutKey = AppUtils.unscramble("nos_eltim_cge_kniditka");
    // Once the flag is set, later statuses only flush an event and return, so onKick runs at most
    // once while the flag stays set.
    if (KvStore.getBooleanOrDefault(loggedOutKey, Boolean.FALSE)) {
      EventBuilder builder = new EventBuilder(AppUtils.unscramble("nacmkiihde__ks"));
      Logs.flush(builder, false, 3);
      return;
    }

    boolean isKick = statusCode.wontAutoLogin();
    boolean isReview = AppUtils.checkReviewVersion();
    Logger2.i(AppUtils.unscramble("LSOvieetenrtgoasrb"),
        FieldAppenders.appendTwo("wugnLooA=ntoit", new StringBuilder(), isKick, ",esrVnw=riveoei", isReview));

    // In review builds a kick is treated like any other status: no flag, no session query and no
    // onKick.
    if (isKick && !isReview) {
      KvStore.putBoolean2(AppUtils.unscramble("nos_eltim_cge_kniditka"), true);
      EventBuilder builder = new EventBuilder(AppUtils.unscramble("nouom_l_tnai_tnoiwg"));
      builder.putParam(AppUtils.unscramble("fiudomr"), UserSession.getSavedUid());
      builder.putParam(AppUtils.unscramble("ext0"), AppUtils.unscramble("main"));
      Logs.flush(builder, false, 3);

      Logger2.i(AppUtils.unscramble("LSOvieetenrtgoasrb"), AppUtils.unscramble("dgrroeqtt lat-uso"));
      AppInit.launchSessionQuery(AppInit.instance, AppUtils.unscramble("nog_onnl_imti"));
      // Runs last, after the flag is stored and the event is flushed.
      onKick.invoke();
    } else {
      Logger2.i(AppUtils.unscramble("LSOvieetenrtgoasrb"), AppUtils.unscramble("dgieogqtd lro-uno"));

      EventBuilder builder = new EventBuilder(AppUtils.unscramble("nosiitge_l_namt"));
      builder.putParam(AppUtils.unscramble("ext0"), statusCode.toString());
      Logs.flush(builder, false, 3);
    }
  }

  public static final class Companion {
  }
}
