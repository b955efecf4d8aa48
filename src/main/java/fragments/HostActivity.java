package fragments;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.identity.Logger;

import app.util3.AppUtils;

import com.normetra.app.live.R;

/**
 * Its window is marked secure, so hosted fragments inherit that protection.
 */
public class HostActivity extends AppCompatActivity {

    public static final Logger.LogTag logTag = new Logger.LogTag(AppUtils.unscramble("BrniagcymvFtatAtiees"));

    public final void showFragment(PageFragment page) {
        // Any exception from the transaction is logged by message only and swallowed. The caller
        // gets no signal that the page was not shown.
        try {
            FragmentManager fm = getSupportFragmentManager();
            androidx.fragment.app.aB tx = new androidx.fragment.app.aB(fm);
            tx.eI(R.id.ig8, page, null);
            tx.jY(true, true);
            getSupportFragmentManager().AG();
        } catch (Exception e) {
            Logger.error(logTag, e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the window out of screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
}
