/*
 * Starts a payment screen chosen by the server config's UI type and keeps a Session per key with a
 * payment's controller, order, amount, request code and option. The shared instance owns the
 * session map, and every lookup or insertion holds the instance's lock, while writes to a found
 * session's fields happen outside it. registerSession must run before setOption, getAmount,
 * getOrder or getHandler can find anything for a key. Errors are logged, and once SdkManager has
 * an application they are also shown as a toast.
 */
package app.payment;

import app.ui.transresult.TranResultActivity;
import app.ui.transstatus.TranStatusActivity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;
import com.renvero.yapsdk.yap.network.response.ConfigResponse;

import app.util3.AppUtils;

import app.text.TextConcat;

import java.util.HashMap;
import java.util.Map;

import app.core3.LogUtils;

import app.pay.channel.PayChannel;

import app.pay5.PaymentHandler;

import app.lifecycle6.MtpPaymentController;

public final class TranRouter {

	public static final LogUtils.TruncatedTag tag = new LogUtils.TruncatedTag(AppUtils.unscramble("TeevSNriecnitavar"));
	public static final TranRouter instance = new TranRouter();
	public final HashMap<String, Session> sessions = new HashMap<String, Session>();
	public boolean ready;

	public static void start(ConfigResponse response, Activity activity, TranOdr order, int requestCode) {
		// The order is given the config's default transaction type and MID group before any check,
		// so it is changed even when start then fails.
		order.setTranType(response.getDefaultSdkTranType());
		order.setPMidGroup(response.getDefaultPMidGroup());

		PaymentHandler handler = PayChannel.findChannel(response.getDefaultSdkTranType());
		String uiType = response.getUiType();
		// start needs a payment channel for the default transaction type and a non-empty UI type;
		// beyond this check the channel is not used here.
		if (handler == null || uiType == null || TextUtils.isEmpty(uiType)) {
			showError(AppUtils.unscramble("iTil ysly oT r  pupleTn arnulIseUin "));
			return;
		}

		int a = -1;
		// uiType's hashCode picks a case and equals confirms it; a value that matches none leaves
		// a at -1 and reaches the default error.
		switch (uiType.hashCode()) {
		case -1052618729:
			if (uiType.equals(AppUtils.unscramble("neaivt")))
				a = 0;
			break;
		case -902286926:
			if (uiType.equals(AppUtils.unscramble("seiplm")))
				a = 1;
			break;
		case 117588:
			if (uiType.equals(AppUtils.unscramble("wbe")))
				a = 2;
			break;
		}

		switch (a) {
		// Case 0 opens TranStatusActivity for a result, passing the order and request code as
		// extras; cases 1 and 2 both go through TranResultActivity.launch.
		case 0:
			int seq = TranStatusActivity.UNSET_FLAG;
			Intent intent = new Intent(activity, TranStatusActivity.class);
			intent.putExtra(AppUtils.unscramble("TdOranr"), order);
			intent.putExtra(AppUtils.unscramble("rsetqdoeeCu"), requestCode);
			activity.startActivityForResult(intent, requestCode);
			break;
		case 1:
			TranResultActivity.launch(activity, order, requestCode);
			break;
		case 2:
			TranResultActivity.launch(activity, order, requestCode);
			break;
		default:
			showError(AppUtils.unscramble("Upt y Ie") + uiType + AppUtils.unscramble(" opi rttun sosp"));
		}
	}

	public static MtpPaymentController getHandler(String transId) {
		TranRouter router = instance;
		Session session = null;
		// Locks the shared instance, which is the same monitor the instance methods lock through
		// this.
		synchronized (router) {
			session = router.sessions.get(transId);
		}

		if (session != null) {
			return session.handler;
		} else {
			return null;
		}
	}

	public static void showError(String message) {
		String str = TextConcat.concat("sro:rswaE Trtooh", new StringBuilder(), message);
		boolean debug = LogUtils.DEBUG;
		Log.e(tag.name, str + "");

		// Until SdkManager.init stores an application, the message is only logged.
		Application app = SdkManager.application;
		if (app != null) {
			Toast.makeText(app, message, Toast.LENGTH_LONG).show();
		}
	}

	public static String sessionKey(TranOdr order, String sessionId) {
		// Plain concatenation of mid, uid and sessionId, with no separator between the parts.
		return order.getMid() + order.getUid() + sessionId;
	}

	public final void setOption(TranOption option, String key) {
		Session session = null;
		synchronized (this) {
			session = sessions.get(key);
		}
		// When no session exists under the key, the option is dropped.
		if (session != null) {
			session.option = option;
		}
	}

	public final void registerSession(String key, MtpPaymentController controller, TranOdr order, int requestCode) {
		Session session = null;
		synchronized (this) {
			Map map = sessions;
			session = (Session) map.get(key);
			if (session == null) {
				session = new Session();
				sessions.put(key, session);
			}
		}

		// Only the first registration that carries an order fills the session; later calls with
		// the same key keep the first controller, order, request code and amount.
		if (session.handler == null && order != null) {
			session.requestCode = requestCode;
			session.handler = controller;
			session.order = order;
			// The amount is copied from the order at registration time.
			String amount = order.getTranAmt();
			session.amount = amount;
		}
	}

	public final String getAmount(String sessionId) {
		Session session = null;
		synchronized (this) {
			Map map = sessions;
			session = (Session) map.get(sessionId);
		}

		if (session != null) {
			return session.amount;
		} else {
			return null;
		}
	}

	public final TranOdr getOrder(String sessionId) {
		Session session = null;
		synchronized (this) {
			Map map = sessions;
			session = (Session) map.get(sessionId);
		}

		if (session != null) {
			return session.order;
		} else {
			return null;
		}
	}

	public static final class Session {

		public TranOdr order;
		public String amount;
		public MtpPaymentController handler;
		/**
		 * requestCode stays -1 and option stays TranOption.NULL until they are set.
		 */
		public int requestCode = -1;
		public TranOption option;

		public Session() {
			option = TranOption.NULL;
		}
	}
}
