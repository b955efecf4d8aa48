/*
 * Hosts fragments in a single container view and sets FLAG_SECURE on its window when it is
 * created. showFragment replaces the current fragment with a BaseFragment, runs the transaction at
 * once, and logs any failure instead of throwing it.
 */
package app.live3;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.normetra.app.live.R;

import app.util3.AppUtils;
import app.core3.LogUtils;

public class LiveActivity extends AppCompatActivity {

    public static final LogUtils.TruncatedTag TAG = new LogUtils.TruncatedTag(AppUtils.unscramble("BrniagcymvFtatAtiees"));

    public final void showFragment(BaseFragment baseFragment){
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace removes whatever fragment is in the container before adding the new one.
            transaction.replace(R.id.ihq  ,
                    baseFragment,null);
            // commitAllowingStateLoss lets the swap go through even after state has been saved.
            // executePendingTransactions then applies it before the method returns.
            transaction.commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        }catch (Exception e){
            LogUtils.logError(TAG, e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //禁止截屏和录屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

    }


}
