/*
 * Switch configuration kept per account in SharedPreferences. The constructor reads the four
 * flags, and updateFromJson merges boolean values from a JSON object. Only when some flag actually
 * changes are all four written back and IpcClient.notifyConfigChanged called. The one instance is
 * created on first access through InstanceHolder, so NimClient's context and account must already
 * be available then.
 */
package com.netease.nimlib.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.util3.AppUtils;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.ipc.IpcClient;
import com.netease.nimlib.log.facade.LogFacade;

import org.json.JSONObject;

/**
 * <pre>
 * <b>说明:</b>
 *     开关配置，持久化在SharedPreferences中。
 * </pre>
 */
public class ServiceConfig extends SwitchConfigBase {

	/**
	 * @return 单例
	 */
	public static ServiceConfig getInstance() {
		return ServiceConfig.InstanceHolder.getInstance();
	}

	@Override
	public String getTypeName() {
		return AppUtils.unscramble("push");
	}

	private ServiceConfig() {
		// Reading in the constructor overrides the base-class field defaults. Because a missing
		// key reads as true, firstFlag starts true when nothing is stored yet, even though the
		// base default is false.
		loadFlags();
	}

	public void updateFromJson(JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		boolean dirty = false;
		try {
			if (jsonObject.has(AppUtils.unscramble("lco"))) {
				boolean flag = jsonObject.getBoolean(AppUtils.unscramble("lco"));
				// A flag counts as changed only if it differs from the value in memory. For
				// example, a stored true met by a JSON true leaves dirty false, so nothing is
				// saved or announced.
				if (flag != firstFlag) {
					firstFlag = flag;
					dirty = true;
				}
			}

			if (jsonObject.has(AppUtils.unscramble("wifi"))) {
				boolean flag = jsonObject.getBoolean(AppUtils.unscramble("wifi"));
				if (flag != secondFlag) {
					secondFlag = flag;
					dirty = true;
				}
			}

			if (jsonObject.has(AppUtils.unscramble("icakc_p"))) {
				boolean flag = jsonObject.getBoolean(AppUtils.unscramble("icakc_p"));
				if (flag != thirdFlag) {
					thirdFlag = flag;
					dirty = true;
				}
			}
			if (jsonObject.has(AppUtils.unscramble("skllle_if"))) {
				boolean flag = jsonObject.getBoolean(AppUtils.unscramble("skllle_if"));
				if (flag != fourthFlag) {
					fourthFlag = flag;
					dirty = true;
				}
			}
		} catch (Throwable e) {
			// Any failure, such as a value getBoolean cannot read as a boolean, ends the update
			// here. Flags assigned before the failure stay changed in memory but are neither saved
			// nor announced.
			LogFacade.logDebug(getLogTag(), AppUtils.unscramble("rso  e,a glr=kfs drrdiocb  feenmro") + e.getMessage());
			return;
		}
		LogFacade.logDebug(getLogTag(), AppUtils.unscramble("rso   dfo,kgb fensidlmacr ") + toString() + AppUtils.unscramble(",n eahg=cd") + dirty);

		// Saving comes before the notification, so the new values are already in the preferences
		// when notifyConfigChanged runs.
		if (dirty) {
			saveFlags();
			IpcClient.notifyConfigChanged();
			LogFacade.logDebug(getLogTag(), AppUtils.unscramble("ny i . ot.sfIfgoc.niUotk d"));
		}
	}

	/**
	 * 读取Sp中存储的属性
	 */
	private void loadFlags() {
		firstFlag = readFirstFlag();
		secondFlag = readSecondFlag();
		thirdFlag = readThirdFlag();
		fourthFlag = readFourthFlag();
		LogFacade.logDebug(getLogTag(), AppUtils.unscramble("rso  ekimacr nSdo ,fgP fd") + toString());
	}

	/**
	 * 存储属性到Sp中
	 */
	private void saveFlags() {
		saveFirstFlag(firstFlag);
		saveSecondFlag(secondFlag);
		saveThirdFlag(thirdFlag);
		saveFourthFlag(fourthFlag);
		LogFacade.logDebug(getLogTag(), AppUtils.unscramble("w cgSikiPen s rftoo t d,") + toString());
	}

	private static void saveFirstFlag(boolean flag) {
		putFlag(AppUtils.unscramble("lco"), flag);
	}

	private static void saveSecondFlag(boolean flag) {
		putFlag(AppUtils.unscramble("wifi"), flag);
	}

	private static void saveThirdFlag(boolean flag) {
		putFlag(AppUtils.unscramble("icakc_p"), flag);
	}

	private static void saveFourthFlag(boolean flag) {
		putFlag(AppUtils.unscramble("skllle_if"), flag);
	}

	private static boolean readFirstFlag() {
		return parseFlag(AppUtils.unscramble("lco"));
	}

	private static boolean readSecondFlag() {
		return parseFlag(AppUtils.unscramble("wifi"));
	}

	private static boolean readThirdFlag() {
		return parseFlag(AppUtils.unscramble("icakc_p"));
	}

	private static boolean readFourthFlag() {
		return parseFlag(AppUtils.unscramble("skllle_if"));
	}

	private static void putFlag(String flag, boolean value) {
		SharedPreferences.Editor edit = getPreferences().edit();
		edit.putBoolean(flag, value);
		// apply() updates the in-memory preferences at once and writes to disk in the background.
		// Each flag goes through its own editor.
		edit.apply();
	}

	private static SharedPreferences getPreferences() {
		// The file name ends with the current account, so each account has its own flags. The
		// account is read on each call, so saves go to whichever account is current at that
		// moment.
		return NimClient.getContext().getSharedPreferences(AppUtils.unscramble("NKFTGSNR_CSIIEOY__DGTMA") + NimClient.getAccount(), Context.MODE_PRIVATE);
	}

	private static boolean parseFlag(String flag) {
		SharedPreferences preferences = getPreferences();
		// A key never written reads as true.
		return preferences.getBoolean(flag, true);
	}

	public static class InstanceHolder {
		private final static ServiceConfig instance = new ServiceConfig();

		public static ServiceConfig getInstance() {
			return instance;
		}
	}
}
