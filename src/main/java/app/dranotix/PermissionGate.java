/*
 * Gates opening a route behind two named permissions. When FeatureChecker reports them granted,
 * the route is opened through the LiveRoomController joint service. Otherwise the same two
 * permissions are requested with a rationale string and request code 5001.
 */
package app.dranotix;

import app.chat.compose.ChatUtils;

import android.app.Activity;

import com.normetra.app.live.R;

import app.util3.AppUtils;
import app.util3.AppResources;
import app.feature.FeatureChecker;
import app.live.audit2.LiveRoomController;

public final class PermissionGate {
    public static final void launchIfPermitted(Activity activity) {
        if (FeatureChecker.isPermissionGranted(activity, AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir"), AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr"))) {
            ChatUtils.getJointService(LiveRoomController.class).openRoute(activity, AppUtils.unscramble("fhoemr_om"));
        } else {
            // The request names exactly the permissions checked above, so once they are granted a
            // later click takes the open branch.
            FeatureChecker.requestPermissions(activity, AppResources.getAppString(R.string.saw), 5001, AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir"),
                    AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr"));
        }
    }
}
