/*
 * Hosts a bridge web view. initData loads the url argument, paints the view with the color
 * argument and registers the native handlers that pages call. initOthers binds ColorViewModel's
 * LiveData to a header container and its text view. BridgeEventHandler, handed to the cached
 * PictureFragment, writes that view model and closes the page through dismissSelf. release, run
 * from onDestroyView, drops the bridge so that the next view builds a new one.
 */
package app.bridge2

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.bridge3.GetCountryFunction
import app.command.CommandExecutor
import app.fragment.args.FragmentArg
import app.jsbridge.command.CloseWebCommand
import app.jsbridge.command.DeleteAccountCommand
import app.jsbridge.command.GetTokenCommand
import app.jsbridge.command.GetUserInfoCommand
import app.jsbridge.command.OpenCheckoutCommand
import app.jsbridge.command.OpenRechargeCommand
import app.jsbridge.command.OpenUrlCommand
import app.jsbridge.command.SetNavBarCommand
import app.jsbridge.command.ShareCommand
import app.jsbridge.command.SubmitFeedbackIdCommand
import app.jsbridge.command.UploadImageCommand
import app.jsbridge.command.UploadPdfCommand
import app.jsbridge.command.UploadVideoCommand
import app.jsbridge.handlers.ClipboardHandler
import app.jsbridge.handlers.DeviceInfoHandler
import app.jsbridge.handlers.LogHandler
import app.jsbridge.handlers.NetRequest
import app.jsbridge.handlers.OpenThirdPageHandler
import app.jsbridge.handlers.PublicParamHandler
import app.jsbridge.handlers.ReportEventHandler
import app.jsbridge.handlers.SaveImageCommand
import app.jsbridge.handlers.SetClipboardCommand
import app.jsbridge.handlers.SuitableDomainHandler
import app.logging3.SessionInfo
import app.ui2.setVisibleIfTrue
import app.util3.AppUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.base.BaseBrideWebView

class BridgeWebFragment : BaseFragment() {

	var webView: BaseBrideWebView? = null
	override fun getLayoutId(): Int = R.layout.owz

	val viewModel: ColorViewModel by viewModels()
	var url: String by FragmentArg(String::class.java) { AppUtils.unscramble("") }
	var color: String by FragmentArg(String::class.java) { AppUtils.unscramble("") }
	/**
	 * Created in initData and kept until release, so one bridge and its BridgeEventHandler serve
	 * the whole view lifetime.
	 */
	private var jsBridge: PictureFragment? = null
	/**
	 * NONE mode takes no lock, so the first read must come from a single thread; here that read is
	 * in initData.
	 */
	private val fnames: List<GetCountryFunction> by lazy(LazyThreadSafetyMode.NONE) {
		listOf(GetCountryFunction())
	}

	override fun initViews() {
	}

	override fun initListeners() {
	}

	override fun initData() {
		webView = rootView.findViewById<BaseBrideWebView>(R.id.jxi).also {
			it?.setZoom(false)
			it?.loadPage(url)
		}
		// One parsed color fills the web view and every child it has at this moment; children
		// added later keep their own background.
		val bgColor = ColorViewModel.parseColor(color)
		webView?.children?.forEach {
			it.setBackgroundColor(bgColor)
		}
		webView?.setBackgroundColor(bgColor)
		webView?.let {
			// Reuses the cached bridge if initData runs again before release; otherwise it creates
			// one and stores it.
			val bridge = jsBridge ?: PictureFragment(requireActivity(), BridgeEventHandler(this)).apply {
				jsBridge = this
			}
			// The $default form (mask 6: userId and token take their defaults).
			val sessionInfo = SessionInfo(bridge)
			// These ten handlers are registered on every load; NetRequest and the account check
			// below share the session built from the bridge.
			it.registerHandler(NetRequest(sessionInfo))
			it.registerHandler(ReportEventHandler())
			it.registerHandler(DeviceInfoHandler())
			it.registerHandler(PublicParamHandler())
			it.registerHandler(SaveImageCommand(it.context))
			it.registerHandler(SetClipboardCommand(it.context))
			it.registerHandler(ClipboardHandler(it.context))
			it.registerHandler(LogHandler())
			it.registerHandler(SuitableDomainHandler())
			it.registerHandler(OpenThirdPageHandler(it.context))

			// Only when the session has an account do all thirteen command handlers get
			// registered, sharing one CommandExecutor; with no account, the page gets none of
			// them.
			sessionInfo.account?.let {
				val action = CommandExecutor(it)
				this.webView?.registerHandler(OpenUrlCommand(action))
				this.webView?.registerHandler(UploadImageCommand(action))
				this.webView?.registerHandler(UploadVideoCommand(action))
				this.webView?.registerHandler(GetUserInfoCommand(action))
				this.webView?.registerHandler(SetNavBarCommand(action))
				this.webView?.registerHandler(DeleteAccountCommand(action))
				this.webView?.registerHandler(ShareCommand(action))
				this.webView?.registerHandler(CloseWebCommand(action))
				this.webView?.registerHandler(OpenRechargeCommand(action))
				this.webView?.registerHandler(UploadPdfCommand(action))
				this.webView?.registerHandler(GetTokenCommand(action))
				this.webView?.registerHandler(SubmitFeedbackIdCommand(action))
				this.webView?.registerHandler(OpenCheckoutCommand(action))
			}
		}
		webView?.registerHandlers(fnames)
	}

	override fun initOthers() {
		val view1 = rootView.findViewById<TextView>(R.id.jlp)
		val view = rootView.findViewById<ViewGroup>(R.id.kb4)
		// The observers are tied to the view lifecycle, so LiveData hands them the latest value
		// even when it was set before this point, and they stop at onDestroyView.
		viewModel.visible.observe(viewLifecycleOwner) {
			view.setVisibleIfTrue(it)
		}
		viewModel.text.observe(viewLifecycleOwner) {
			view1?.text = it
		}
		viewModel.textColor.observe(viewLifecycleOwner) {
			view.setBackgroundColor(it)
		}
		viewModel.backgroundColor.observe(viewLifecycleOwner) {
			view1?.setTextColor(it)
		}
	}

	/**
	 * Finishes the activity when the parent is not a dialog and this fragment is not among the
	 * parent's child fragments, which includes having no parent at all. Otherwise it dismisses the
	 * parent only if the parent is a dialog. For example, a plain parent that lists this fragment
	 * as a child matches neither case, so nothing closes.
	 */
	fun dismissSelf() {
		if (parentFragment !is DialogFragment && parentFragment?.childFragmentManager?.fragments?.contains(this) != true) {
			activity?.finish()
		} else {
			(parentFragment as? DialogFragment)?.dismiss()
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		release()
	}

	/** Also called by a host (WebViewHostFragment) when its own view goes; a second call does nothing. */
	fun release() {
		// Unregisters the launcher before both references are dropped, so the next initData
		// creates a new PictureFragment.
		jsBridge?.pickerLauncher?.unregister()
		jsBridge?.pickerLauncher = null
		jsBridge = null
	}

	companion object
}
