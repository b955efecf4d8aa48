package fragments;

import androidx.fragment.app.Fragment;

/**
 * Fragment shown inside {@link HostActivity}.
 */
public class PageFragment extends Fragment {

    /**
     * Only delegates to the base class, with no extra teardown here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
