package app.live.util;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A part of a live tab page that the page drives through its lifecycle: attach hands it the
 * context and the page fragment, createView gives its view, initViews binds it, and detach drops
 * both again (BaseFragmentHelper, LiveTabFragment).
 */
public interface LiveFragmentHelper {
    void attach(Context context, Fragment parentFragment);

    void detach();

    View createView();

    void initViews();

    void onCreate();

    void onViewCreated();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
