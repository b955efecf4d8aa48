package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/**
 * Fragment base with a fixed hook order: onInitArguments runs in onCreate; once getLayoutId() is
 * inflated into rootView, onPreLoad, initViews, onViewsBound, initFragments, initData, initListeners
 * and initOthers run in onViewCreated. app.chat.filter.BaseFragment does the work (the inflating, the
 * EventBus registration of an annotated page, the hooks, and onVisibilityShown each time the page is
 * resumed or unhidden while shown); these hooks run at its steps.
 */
public abstract class BaseFragment extends app.chat.filter.BaseFragment {
    /** The inflated layout, as these pages read it (the base's rootView, kept here once inflated). */
    public View rootView;

    @Override
    public abstract int getLayoutId();

    /** True while the fragment is resumed and not hidden (GiftRoomFragment's rank popup waits for it). */
    public boolean getVisibleFlag() {
        return isPageVisible();
    }

    /** The activity this fragment is attached to; null before it is attached and after it is detached. */
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public void onInitArguments() {
    }

    /** Sets up the view holders on rootView, right after it is inflated. */
    public void onPreLoad() {
    }

    public void onViewsBound() {
    }

    /** Places the child fragments in rootView's containers, once the views are bound. */
    public void initFragments() {
    }

    public void initOthers() {
    }

    /** The arguments are read as the fragment is created, before getLayoutId chooses the layout. */
    @Override
    public void onCreate() {
        onInitArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void initView() {
        onPreLoad();
    }

    /** Right after initViews: the bound views, the child fragments, then the data, before the listeners. */
    @Override
    public void onInitViews() {
        onViewsBound();
        initFragments();
        loadDataOnce();
    }

    /** The base's last view step. */
    @Override
    public void observeConfigs() {
        initOthers();
    }
}
