package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.events5.EventBus;

/**
 * Fragment base with a fixed hook order: onInitArguments runs in onCreate; once getLayoutId() is
 * inflated into rootView, initViews, onViewsBound, initFragments, initData, initListeners and initOthers run in
 * onViewCreated. onVisibilityShown runs each time the fragment is resumed or unhidden while shown.
 */
public abstract class BaseFragment extends Fragment {
    public View rootView;

    /** True while the fragment is resumed and not hidden (GiftRoomFragment's rank popup waits for it). */
    public boolean visibleFlag;

    public abstract int getLayoutId();

    /** The activity this fragment is attached to; throws before it is attached. */
    public FragmentActivity getHostActivity() {
        return requireActivity();
    }

    public void onInitArguments() {
    }

    /** Sets up the view holders on rootView, right after it is inflated. */
    public void onPreLoad() {
    }

    public void initViews() {
    }

    public void onViewsBound() {
    }

    /** Places the child fragments in rootView's containers, once the views are bound. */
    public void initFragments() {
    }

    public void initData() {
    }

    public void initListeners() {
    }

    public void initOthers() {
    }

    public void onVisibilityShown() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInitArguments();
        // Paired with the unregister in onDestroy.
        EventBus.INSTANCE.registerIfAnnotated(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onPreLoad();
        initViews();
        onViewsBound();
        initFragments();
        initData();
        initListeners();
        initOthers();
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleFlag = !isHidden();
        if (!isHidden()) {
            onVisibilityShown();
        }
    }

    @Override
    public void onPause() {
        visibleFlag = false;
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visibleFlag = !hidden && isResumed();
        if (!hidden && isResumed()) {
            onVisibilityShown();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.INSTANCE.unregister(this);
        super.onDestroy();
    }
}
