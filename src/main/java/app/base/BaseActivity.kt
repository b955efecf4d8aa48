package app.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Activity base with a fixed hook order in onCreate: getLayoutId() is inflated into rootView (or
 * getCustomRootView() taken, when hasDefaultContent() is false) and set
 * as the content in the layout direction getWindowFlags() gives, then initConfig, applyBackground, initPresenter, onInitViews, onInitListeners and
 * onInitData run. releaseResources runs once, when the activity is finishing or destroyed.
 */
abstract class BaseActivity : AppCompatActivity() {
    lateinit var rootView: View

    /** Runs the screen's delayed work on the main thread. */
    val mainHandler = Handler(Looper.getMainLooper())

    /** The status bar's height in px, which pages push their content down by; 0 until the window has insets. */
    val statusBarHeight: Int
        get() = androidx.core.view.ViewCompat.getRootWindowInsets(window.decorView)
            ?.getInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars())?.top ?: 0

    private var released = false

    /** Whether the screen takes part in tracking; the coin checkout turns it off in initPresenter. */
    var trackingEnabled = true

    abstract fun getLayoutId(): Int

    /** Whether the screen's content is the layout that getLayoutId() names; false takes getCustomRootView(). */
    open fun hasDefaultContent(): Boolean = true

    /** The root view of a screen that builds its content in code (read when hasDefaultContent() is false). */
    open fun getCustomRootView(): View? = null

    /** Dark screens get light status bar icons. */
    open fun isDarkTheme(): Boolean = false

    /** A screen that is always shown in the night theme. */
    open fun isNightMode(): Boolean = false

    /** The layout direction of the screen (View.LAYOUT_DIRECTION_*). */
    open fun getWindowFlags(): Int = View.LAYOUT_DIRECTION_INHERIT

    /** The window background; 0 keeps the theme's. */
    open fun getBackgroundRes(): Int = 0

    open fun initConfig(view: View) {}

    open fun applyBackground() {
        val res = getBackgroundRes()
        if (res != 0) window.setBackgroundDrawableResource(res)
    }

    open fun initPresenter() {}

    open fun onInitViews() {}

    open fun onInitListeners() {}

    open fun onInitData() {}

    /** Blocks (true) or allows (false) screenshots and screen recording of this window. */
    fun setSecureScreen(secure: Boolean) {
        if (secure) window.addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
        else window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
    }

    open fun releaseResources() {}

    /** Runs in onCreate before the content view is set (window flags and the like). */
    open fun onPreCreate() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        if (isNightMode()) delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
        super.onCreate(savedInstanceState)
        onPreCreate()
        // Layout id 0: a screen without a layout of its own (DebugStateActivity) gets an empty root.
        rootView = (if (hasDefaultContent()) null else getCustomRootView())
            ?: if (getLayoutId() == 0) android.widget.FrameLayout(this) else layoutInflater.inflate(getLayoutId(), null)
        rootView.layoutDirection = getWindowFlags()
        setContentView(rootView)
        WindowInsetsControllerCompat(window, rootView).isAppearanceLightStatusBars = !isDarkTheme()
        initConfig(rootView)
        applyBackground()
        initPresenter()
        onInitViews()
        onInitListeners()
        onInitData()
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) release()
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    /**
     * Lets the activity release its resources again: AppUtils2.dispatchEvent calls it when the
     * activity stays open for the next room rather than finishing.
     */
    fun resetState() {
        released = false
    }

    private fun release() {
        if (released) return
        released = true
        releaseResources()
    }

    companion object {
        /**
         * Gives [activity]'s status bar dark icons over a light bar ([lightBar] true) or light ones:
         * UserProfileActivity's header switches them as its toolbar turns opaque or clear. [mode] is
         * the callers' third argument (2 at both calls); no file tells what else it selects, so it
         * is not read.
         */
        @JvmStatic
        fun applyWindowInsets(activity: android.app.Activity, lightBar: Boolean, mode: Int) {
            WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = lightBar
        }
    }
}
