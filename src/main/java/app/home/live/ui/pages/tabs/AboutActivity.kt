package app.home.live.ui.pages.tabs

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import annotation.UserBackGesture
import app.base.BaseActivity
import com.normetra.app.live.R
import app.call.state.BooleanProvider
import notification.LazyViewHolders
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe as SubscribeEvent
import tools.trace.stub.TraceStub
import app.installer.InstallerLookup
import app.ui3.ClickActions
import app.ui3.DialogClickListener2
import app.ui3.DispatchClickListener
import app.ui3.LongClickDispatcher
import app.ui3.LongClickHandler
import app.ui3.ViewStateObserver
import util.AppUtils
import app.prefs2.DeviceInfo
import env.AppEnv
import app.util3.Logger2 as Logger
import util.StringDecoder
import app.live.upload.DebugPageModel
import app.storage.UiUtils
import java.util.Calendar

@UserBackGesture
class AboutActivity : BaseActivity() {
    lateinit var titleView : TextView

    /**
     * Only onEasterEggChange changes this layout, and only to hide it when the event carries
     * false.
     */
    lateinit var easterEggLayout : LinearLayout
    lateinit var nameView : TextView
    lateinit var channelView : TextView
    lateinit var copyrightView : TextView
    lateinit var logoView : TextView

    override fun initPresenter() {
        // headerView is assigned first because headerHolder's block returns this field, and
        // headerHolder.value is read a few lines below; reading it earlier would hit an
        // uninitialized lateinit.
        headerView = rootView.findViewById<View>(R.id.i1d)

        easterEggLayout = rootView.findViewById(R.id.ino)
        titleView = rootView.findViewById(R.id.kh5)

        val logoImg = rootView.findViewById<AppCompatImageView>(R.id.lz8)
        nameView = rootView.findViewById(R.id.lz5)
        channelView = rootView.findViewById(R.id.lz_)
        logoView = rootView.findViewById(R.id.j9o)
        copyrightView = rootView.findViewById(R.id.lz4)

        // The model is scoped to this activity, and onInitListeners and onEasterEggChange both use
        // its liveData, so this assignment must come before either of them runs.
        viewModel = ViewModelProvider(this@AboutActivity).get(DebugPageModel::class.java)

        headerHolder.value.titleView?.setText(R.string.tyh)

        // 渠道名
        val packageName = InstallerLookup.getInstallerPackage(this@AboutActivity)
        // The installer package returned by InstallerLookup is passed as the format argument of
        // the channel string resource.
        channelView.text = getString(R.string.tyv, packageName)

        // 版本号
        val versionSuffix = StringDecoder.decode("")
        val gameVersion = DeviceInfo.getVersionName(this@AboutActivity)
        // The label is the version name reported by DeviceInfo with the decoded suffix appended
        // directly after it, with no separator.
        nameView.text = gameVersion + versionSuffix

        // 版本日期
        val year = Calendar.getInstance().get(Calendar.YEAR)
        copyrightView.text = resources.getString(R.string.tyl, year)
    }

    override fun getLayoutId(): Int {
        return R.layout.j0k
    }

    override fun onInitData() {
        headerHolder.value.apply {
            // icon is nullable, so the safe call leaves the header icon without a listener when
            // the holder has none.
            this.icon?.setOnClickListener(ClickActions(this@AboutActivity, 0))
        }
        copyrightView.setOnClickListener(DispatchClickListener(this, 0))
        titleView.setOnClickListener(DialogClickListener2(this, 0))
        logoView.setOnLongClickListener(LongClickHandler(this))
        // titleView gets both a click listener and a long-click listener, so a tap and a long
        // press run separate handlers.
        titleView.setOnLongClickListener(LongClickDispatcher(this, 0))
    }

    override fun onInitViews() {
        Logger.i(StringDecoder.decode("doa-btqu"), StringDecoder.decode("iitiVwne"))
        // This view is visible only when AppEnv.isDebug() is true.
        UiUtils.setVisibleIfTrue(rootView.findViewById<TextView>(R.id.lza), AppEnv.isDebug())
    }

    /**
     * Always returns true, so this screen uses the dark theme no matter what setting is in effect.
     */
    override fun isDarkTheme(): Boolean {
        return true
    }

    override fun onInitListeners() {
        // Observing with the activity as lifecycle owner means the observer only receives values
        // while this screen is active and is dropped when it is destroyed.
        viewModel.liveData.observe(this, ViewStateObserver(this, 0))
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the visibility change below may
     * touch views whatever thread posted it.
     */
    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onEasterEggChange(isOpen : BooleanProvider) {
        // A true value does nothing, so this handler can only close the hidden section.
        if (!isOpen.value) {
            Logger.i(StringDecoder.decode("doa-btqu"), StringDecoder.decode("otggebfsC DneaaIreuacohgnEernglE"))
            // postValue is safe to call from any thread and hands the new value to the
            // ViewStateObserver registered in onInitListeners.
            viewModel.liveData.postValue(StringDecoder.decode(""))
            TraceStub.record(StringDecoder.decode("BHGuEZcuNse"), 1870004538, 0.75723034f)
            UiUtils.setVisibleIfTrue(easterEggLayout, false)
        }
    }

    lateinit var viewModel: DebugPageModel
    lateinit var headerView: View
    val headerHolder = LazyViewHolders.lazyView {
        headerView
    }
}
