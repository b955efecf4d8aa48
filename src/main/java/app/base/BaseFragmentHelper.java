/*
 * Base LiveFragmentHelper that keeps the context and parent fragment given to attach, and inflates
 * a fixed layout as its root in createView. detach drops the root view and context and empties the
 * view model map. Most lifecycle hooks are final no-ops. onViewCreated casts this to
 * LiveTabFragment and loads its view model, so any subclass that is not a LiveTabFragment throws
 * ClassCastException there.
 */
package app.base;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.live.tabs.LiveTabFragment;
import app.live.util.LiveFragmentHelper;

import com.normetra.app.live.R;
import com.normetra.lib.images.InflaterProvider;

import java.util.HashMap;

public abstract class BaseFragmentHelper implements LiveFragmentHelper {
    public Context context;
    public Fragment parentFragment;
    public View rootView;
    public HashMap<String, ViewModel> viewModels;

    @Override
    public final void attach(Context context2, Fragment parentFragment2) {
        this.context = context2;
        this.parentFragment = parentFragment2;
    }

    @Override
    public final void detach() {
        // parentFragment is left set here; only the root view, the context and the map contents
        // are released.
        this.rootView = null;
        this.context = null;
        HashMap<String, ViewModel> hashMap = this.viewModels;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void onViewCreated() {
        ((LiveTabFragment) this).loadViewModel();
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onDestroyView() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final View createView() {
        // Inflated with a null parent, so the root gets no layout params from a container until
        // the caller adds it somewhere.
        this.rootView = InflaterProvider.getInflater(this.context).inflate(R.layout.owg, null);
        return this.rootView;
    }
}
