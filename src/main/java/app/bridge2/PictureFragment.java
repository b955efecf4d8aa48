package app.bridge2;

import androidx.fragment.app.h1_2;

import rQa.kg_2;

public final class PictureFragment extends JsBridgeHandler {

    /**
     * Passes both arguments straight to JsBridgeHandler and adds no behaviour of its own.
     */
    public PictureFragment(h1_2 fragment, kg_2 onWebNavigate) {
        super(fragment, onWebNavigate);
    }
}
