/*
 * Sends analytics events that record whether FeatureChecker.hasPermissions passes for four sets of
 * strings, checked against the static application instance, along with the caller's origin. Both
 * methods compute the same four flags, each one of two unscrambled values picked by the check's
 * result. reportOrigin sends them with the origin. reportWithDetail uses a different event name
 * and adds a details value. Both send through Logs.Defaults.send with the same arguments.
 */
package app.live.report;

import com.normetra.app.live.DatingApplication;
import com.normetra.app.live.diagnostics.MessageFilter;

import app.analytics2.EventBuilder;
import app.log.Logs;
import app.util3.AppUtils;

import permission.FeatureChecker;

public final class DeviceInfoReporter {
	public static void reportOrigin(String origin) {
		DatingApplication app = DatingApplication.instance;
		// Each flag is "1" only when FeatureChecker.hasPermissions returns true for the application instance and the given
		// string or strings. A null instance is passed through as null.
		String cm = FeatureChecker.hasPermissions(app == null ? null : app, AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir")) ? AppUtils.unscramble("1") : AppUtils.unscramble("0");
		// The instance is read again before every check, not once per call.
		DatingApplication app2 = DatingApplication.instance;
		String secondFlag = FeatureChecker.hasPermissions(app2 == null ? null : app2, AppUtils.unscramble("airiEHSn.sROAoiAEdmDTp.TsNe_ndroPE_")) ? AppUtils.unscramble("1") : AppUtils.unscramble("0");
		DatingApplication app3 = DatingApplication.instance;
		String thirdFlag = FeatureChecker.hasPermissions(app3 == null ? null : app3, AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr")) ? AppUtils.unscramble("1") : AppUtils.unscramble("0");
		DatingApplication app4 = DatingApplication.instance;
		// This flag passes two strings in one call, so it reflects the checker's single result for
		// both together.
		String fourthFlag = FeatureChecker.hasPermissions(app4 != null ? app4 : null, AppUtils.unscramble("airiRENTEdi._ARrmWTSdsTLnsXAeEoIGEpO_.nRo"), AppUtils.unscramble("airiEXAOn.sRT_GdsDNApnEReASo_EoT.rLRdiEm")) ? AppUtils.unscramble("1") : AppUtils.unscramble("0");
		// Origin is paired with the first flag, the second flag with the third, and the fourth is
		// added alone.
		EventBuilder event = new EventBuilder(AppUtils.unscramble("psslhmnowiae_sooisid_rg"));
		MessageFilter.putTwoEntries("from", event, origin, "caaerm", cm);
		MessageFilter.putTwoEntries("phneo", event, secondFlag, "rdeorc", thirdFlag);
		event.putParam(AppUtils.unscramble("sgaeort"), fourthFlag);
		Logs.Defaults.send(event, false, 3);
	}

	/**
	 * Runs the same four checks as reportOrigin, but pairs details with origin and pairs the flags
	 * two by two under a different event name.
	 */
	public static void reportWithDetail(String origin, String details) {
		DatingApplication app = DatingApplication.instance;
		String cm = FeatureChecker.hasPermissions(app == null ? null : app, AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir")) ? AppUtils.unscramble("1") : AppUtils.unscramble("0");
		DatingApplication app2 = DatingApplication.instance;
		String secondFlag = FeatureChecker.hasPermissions(app2 == null ? null : app2, AppUtils.unscramble("airiEHSn.sROAoiAEdmDTp.TsNe_ndroPE_")) ? AppUtils.unscramble("1") : AppUtils.unscramble("0");
		DatingApplication app3 = DatingApplication.instance;
		String thirdFlag = FeatureChecker.hasPermissions(app3 == null ? null : app3, AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr")) ? AppUtils.unscramble("1") : AppUtils.unscramble("0");
		DatingApplication app4 = DatingApplication.instance;
		String fourthFlag = FeatureChecker.hasPermissions(app4 != null ? app4 : null, AppUtils.unscramble("airiRENTEdi._ARrmWTSdsTLnsXAeEoIGEpO_.nRo"), AppUtils.unscramble("airiEXAOn.sRT_GdsDNApnEReASo_EoT.rLRdiEm")) ? AppUtils.unscramble("1") : AppUtils.unscramble("0");
		EventBuilder event = new EventBuilder(AppUtils.unscramble("psslei_grn_samooesiird"));
		MessageFilter.putTwoEntries("from", event, origin, "rteuls", details);
		MessageFilter.putTwoEntries("caaerm", event, cm, "phneo", secondFlag);
		MessageFilter.putTwoEntries("rdeorc", event, thirdFlag, "sgaeort", fourthFlag);
		Logs.Defaults.send(event, false, 3);
	}
}
