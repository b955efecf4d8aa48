package app.chat.filter

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.callback.Callback2
import app.callback.CallbackSource
import app.events5.EventBus
import app.events5.Subscribe

/**
 * Fragment base that runs its subclasses' hooks in a fixed order.
 *
 * onCreate runs onCreate(). onCreateView inflates the layout that getLayoutId names
 * (getLayoutResId, layoutId and getLayoutRes are the same id under other names) into rootView.
 * onViewCreated then runs initBefore (the follow pages look up their views there), the view hooks (initViewModel, the view set-up hooks, the listener hooks, the observer hooks) and, unless
 * isLazyLoad() holds, the data hooks. A lazy fragment loads its data the first time it is shown.
 * The shown hooks (onVisible and its other names) run each time the fragment is resumed or unhidden
 * while resumed, the hidden hooks (onInvisible, onTabHidden) each time it leaves the screen.
 * Several hooks stand under more than one name because the subclasses name them differently.
 * Subscribers (RechargeGuidePresenter) hear onFailed each time the page is shown and onReady each time it leaves the screen,
 * until the view is destroyed.
 */
abstract class BaseFragment : Fragment(), CallbackSource {

    @JvmField
    var rootView: View? = null

    /** The inflated layout, under its other name. */
    val contentView: View?
        get() = rootView

    private val callbacks = mutableListOf<Callback2>()

    private var dataLoaded = false

    /** A handler on the main thread, for work that a page posts to run later (LiveRoomFragment's delayed preview refresh). */
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private var shown = false

    /** Whether the page is shown now: resumed and not hidden (what dispatchShown last saw). */
    val isPageVisible: Boolean
        get() = shown

    /** isPageVisible under the name VibeListFragment reads: a loaded page goes straight to the list while shown. */
    val isLoadMore: Boolean
        get() = isPageVisible

    /** The status bar's height in px, which list pages pad their content by; 0 until the window has insets. */
    val statusBarHeight: Int
        get() = activity?.window?.decorView
            ?.let { androidx.core.view.ViewCompat.getRootWindowInsets(it) }
            ?.getInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars())?.top ?: 0

    override fun subscribe(callback: Callback2) {
        callbacks += callback
    }

    open fun getLayoutId(): Int = getLayoutResId()

    open fun getLayoutResId(): Int = layoutId()

    open fun layoutId(): Int = getLayoutRes()

    open fun getLayoutRes(): Int = 0

    /** True when the data hooks wait until the fragment is first shown. */
    open fun isLazyLoad(): Boolean = false

    /**
     * A page that loads its list itself when first resumed (FollowListFragment): its initData binds the views and the
     * view model that its adapter, listeners and observers use, so its data hooks run before setupAdapter.
     */
    open fun isLazyLoadEnabled(): Boolean = false

    /** Runs first once the view is made. */
    open fun initBefore() {}

    /** Runs when the fragment is created. */
    open fun onCreate() {}

    open fun initViewModel() {}

    open fun initViewModels() {}

    open fun createViewModel() {}

    /** The status bar's height: a page that draws under it starts its top row below it. */
    fun topOffset(): Int = with(app.device.AppUtils) { requireContext().getStatusBarHeight() }

    open fun onInit() {}

    open fun onViewReady() {}

    open fun initView() {}

    open fun initViews() {}

    open fun onInitViews() {}

    open fun bindViews() {}

    /** Binds the page's user or item data into the views just set up (VideoFragment's header). */
    open fun bindUserInfo() {}

    open fun setupViews() {}

    open fun setupTabs() {}

    open fun setupAdapter() {}

    open fun setupPlayer() {}

    open fun onStartPlayer() {}

    open fun initViewConfig() {}

    open fun onViewCreated() {}

    /** Attaches the list's adapter once onViewCreated has found the list (CardListFragment). */
    open fun setupList() {}

    open fun initListener() {}

    open fun initListeners() {}

    open fun bindListeners() {}

    open fun setupListeners() {}

    open fun setListeners() {}

    open fun registerListeners() {}

    open fun bindClickListeners() {}

    open fun observeViewModel() {}

    open fun observeViewModels() {}

    open fun observeData() {}

    open fun initObserver() {}

    open fun initObservers() {}

    open fun observeTabs() {}

    open fun observeConfigs() {}

    open fun initData() {}

    open fun loadData() {}

    open fun onVisible() {}

    open fun onInvisible() {}

    open fun onPageShown() {}

    open fun onShown() {}

    open fun onTabShown() {}

    open fun onVisibilityShown() {}

    open fun onResumeRefresh() {}

    /** The page's show report (BonusTaskFragment's), another of the shown hooks. */
    open fun trackPage() {}

    open fun onTabHidden() {}

    open fun onPageHidden() {}

    /** The mode a list page starts in (PhotoWallFragment's wall); 0 unless the page says otherwise. */
    open val defaultMode: Int get() = 0

    /** Whether the page takes pull-to-refresh; pages that hold a refresh layout say true. */
    open fun allowsRefresh(): Boolean = supportsPullRefresh()

    /** allowsRefresh under the name VibeListFragment gives it. */
    open fun supportsPullRefresh(): Boolean = false

    /** How far in px the page's content starts below the top; 0 unless the page gives one. */
    open val topOffset: Int get() = 0

    /** The selected-tab indicator of the page's tab bar (tabstyle.TabStyles); none unless the page gives one. */
    open fun getTabStyle(): Drawable? = null

    /**
     * Whether the page takes events from the app's EventBus while it exists (registered on create, unregistered on destroy):
     * the pages marked with app.events5.Subscribe (their @BindEventBus), unless a page says otherwise.
     */
    open fun useEventBus(): Boolean = javaClass.isAnnotationPresent(Subscribe::class.java)

    /** The window's soft input mode while the page is resumed (WindowManager.LayoutParams.SOFT_INPUT_*); 0 leaves the window's own. */
    open fun softInputMode(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate()
        if (useEventBus()) EventBus.registerIfAnnotated(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (useEventBus()) EventBus.unregister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = getLayoutId()
        val view = if (layoutId != 0) inflater.inflate(layoutId, container, false)
        else super.onCreateView(inflater, container, savedInstanceState)
        rootView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        dataLoaded = false
        initBefore()
        initViewModel()
        initViewModels()
        createViewModel()
        onInit()
        onViewReady()
        initView()
        initViews()
        onInitViews()
        bindViews()
        bindUserInfo()
        setupViews()
        setupTabs()
        if (isLazyLoadEnabled()) loadDataOnce()
        setupAdapter()
        setupPlayer()
        onStartPlayer()
        initViewConfig()
        onViewCreated()
        setupList()
        initListener()
        initListeners()
        bindListeners()
        setupListeners()
        setListeners()
        registerListeners()
        bindClickListeners()
        observeViewModel()
        observeViewModels()
        observeData()
        initObserver()
        initObservers()
        observeTabs()
        observeConfigs()
        if (!isLazyLoad()) loadDataOnce()
    }

    override fun onResume() {
        super.onResume()
        softInputMode().takeIf { it != 0 }?.let { activity?.window?.setSoftInputMode(it) }
        if (!isHidden) dispatchShown(true)
    }

    override fun onPause() {
        super.onPause()
        dispatchShown(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed) dispatchShown(!hidden)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rootView = null
        callbacks.clear()
    }

    private fun dispatchShown(visible: Boolean) {
        if (visible == shown) return
        shown = visible
        if (visible) {
            loadDataOnce()
            onVisible()
            onPageShown()
            onShown()
            onTabShown()
            onVisibilityShown()
            onResumeRefresh()
            trackPage()
            callbacks.toList().forEach { it.onFailed() }
        } else {
            onInvisible()
            onTabHidden()
            onPageHidden()
            callbacks.toList().forEach { it.onReady() }
        }
    }

    /** Runs the data hooks, once per view: app.base.BaseFragment runs them early, before its listeners. */
    protected fun loadDataOnce() {
        if (dataLoaded) return
        dataLoaded = true
        initData()
        loadData()
        onLazyLoad()
    }

    /** Runs once, after initData and loadData, when the page's data is first loaded. */
    open fun onLazyLoad() {}
}
