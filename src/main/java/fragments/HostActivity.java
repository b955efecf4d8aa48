/*
 * Hosts page fragments in one container and marks its window secure when it is created.
 * showFragment swaps the current page and runs the transaction at once. Any failure is logged
 * under a fixed tag instead of being thrown.
 */
package fragments;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.identity.Logger;

import app.util3.AppUtils;

import com.normetra.app.live.R;

public class HostActivity extends AppCompatActivity {

    public static final Logger.LogTag logTag = new Logger.LogTag(AppUtils.unscramble("BrniagcymvFtatAtiees"));

    public final void showFragment(PageFragment page) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            // The fragment library's own transaction: the page
            // replaces the one in the container, committed allowing state loss, then run at once.
            FragmentTransaction tx = fm.beginTransaction();
            tx.replace(R.id.ig8, page, null);
            tx.commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        } catch (Exception e) {
            Logger.error(logTag, e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
}
