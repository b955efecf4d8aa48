/*
 * Common Fragment base for screens that LiveActivity.showFragment swaps in. Its onDestroy only
 * defers to Fragment.
 */
package app.live3;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
