/*
 * Returns the system connectivity manager, after first checking a permission for the app's own
 * package.
 */
package prQ;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import app.util3.AppUtils;

public final class ConnectivityUtils {

    /**
     * Throws UnsupportedOperationException when the permission is not granted or when the service
     * lookup returns null. Callers therefore get either a usable manager or an exception.
     */
    public static ConnectivityManager getConnectivityManager(Context context) throws UnsupportedOperationException {
        int result = context.getPackageManager().checkPermission(AppUtils.unscramble("airiC_OTdpsCE_nenSKriERooTE.SmWsTNSA.Ad"), context.getPackageName());
        if (result != PackageManager.PERMISSION_GRANTED) {
            throw new UnsupportedOperationException(AppUtils.unscramble("MnriC_OTspsCE_ienSKsiERioTE SmWsTNSA Ag"));
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(AppUtils.unscramble("ccteyinntiov"));
        if (cm == null) {
            throw new UnsupportedOperationException(AppUtils.unscramble("Uegotygb nvnaeeMntieoilnrctaa Ct "));
        }
        return cm;
    }
}
