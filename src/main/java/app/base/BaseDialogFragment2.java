/*
 * Base dialog fragment that fixes the order of subclass hooks. onCreateView builds the root from
 * getCustomView, or else inflates getLayoutId. onViewCreated then calls bindViews and onViewReady,
 * and onActivityCreated later calls initViews and setupData. It registers with EventBus in
 * onCreate and unregisters in onDestroy, forwards permission results to FeatureChecker, and
 * refuses to show while the host activity is in picture-in-picture mode.
 */
package app.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.diagnostics.LogConfig2;
import app.events5.EventBus;
import app.feature.FeatureChecker;
import app.util3.AppUtils;
import app.util3.Logger2;

public abstract class BaseDialogFragment2 extends DialogFragment {
    /**
     * When true, onDestroy also calls LogConfig2.clearSecondaryIfDisabled; a subclass can set it
     * false to skip that call.
     */
    public boolean cleanupEnabled = true;
    public View rootView;

    public abstract void bindViews();

    public View getCustomView() {
        return null;
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void setupData();

    public void onViewReady() {
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        initViews();
        setupData();
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventBus.INSTANCE.registerIfAnnotated(this);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View customView = getCustomView();
        if (customView == null) {
            // Only reached when getCustomView returns null, so a subclass that supplies its own
            // view never has getLayoutId consulted.
            customView = layoutInflater.inflate(getLayoutId(), viewGroup);
        }
        // Kept so that bindViews, which onViewCreated runs right after this returns, can look up
        // child views from it.
        this.rootView = customView;
        return customView;
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onDestroy() {
        // Undoes the registration made in onCreate, before the fragment's own teardown runs.
        EventBus.INSTANCE.unregister(this);
        if (this.cleanupEnabled) {
            String str = LogConfig2.primaryId;
            LogConfig2.clearSecondaryIfDisabled();
        }
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Permission results reach FeatureChecker only for dialogs that implement PermissionCallback.
        if (this instanceof FeatureChecker.PermissionCallback) {
            FeatureChecker.dispatchPermissionResult(i, strArr, iArr, this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        bindViews();
        onViewReady();
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void show(FragmentManager fragmentManager, String str) {
        // Activity.isInPictureInPictureMode exists only from API 26, hence the version gate; on
        // older devices the dialog always shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Activity activity = getActivity();
            if (activity != null && activity.isInPictureInPictureMode()) {
                Logger2.instance.debug(AppUtils.unscramble("BiFeegnagDmosalatr"), AppUtils.unscramble("ain cyie mvptdp oiit"));
                // Returns without calling super.show, so no fragment transaction is committed and
                // the dialog is dropped apart from a debug log line.
                return;
            }
        }
        super.show(fragmentManager, str);
    }
}
