package app.bridge2;

import androidx.fragment.app.FragmentActivity;

import rQa.kg_2;

public final class PictureFragment extends JsBridgeHandler {

    /**
     * Passes both arguments straight to JsBridgeHandler and adds no behaviour of its own.
     */
    public PictureFragment(FragmentActivity fragment, kg_2 onWebNavigate) {
        super(fragment, onWebNavigate);
    }
}
