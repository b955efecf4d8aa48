package com.normetra.app.live.internal.dialog

import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.fragment.args.FragmentArg
import app.base.BaseDialogFragment
import app.bridge2.BridgeWebFragment
import com.normetra.app.live.lib_commons.web.notification.model.GameRewardBulletToWeb
import com.normetra.lib.images.wrapper.FrameLayoutWrapper
import core.StringDecoder2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import service.WebMessage
import service.WebMessageType
import view.ScreenMetrics

/**
 * A dialog that hosts a [BridgeWebFragment] displaying a web page. While the web fragment's view
 * exists, a [RewardBulletCollector] runs for the GameRewardBullet messages of its WebView.
 *
 * The root view is constructed programmatically (a [FrameLayoutWrapper]) so that the [BridgeWebFragment]
 * can be added into it as a child fragment at runtime.
 */
open class WebViewHostFragment : BaseDialogFragment() {
  // ========== State ==========
  /** The web URL to load in the embedded fragment. */
  var url: String by FragmentArg(String::class.java) { StringDecoder2.unscramble("") }
  /** The embedded [BridgeWebFragment] hosting the actual web page. */
  var webFragment: BridgeWebFragment? = null
  /** Collector job; replaced or cancelled when the web fragment's view lifecycle owner changes. */
  private var loadJob: Job? = null

  // ========== Layout ==========

  /**
   * Builds the root view and adds a [BridgeWebFragment] for [url] with a transparent background
   * into it through the child [androidx.fragment.app.FragmentManager].
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Built in code rather than inflated, so it can get a fresh id to act as the child fragment's
    // container.
    val contentView = FrameLayoutWrapper(requireContext())
    contentView.layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
    // A generated id keeps the container distinct from any other view in the hierarchy.
    contentView.id = View.generateViewId()
    contentView.background = null

    val webFragment = BridgeWebFragment().apply {
      this.url = this@WebViewHostFragment.url
      // A transparent background lets the dialog window show through the web page.
      color = StringDecoder2.unscramble("#00000000")
    }
    this@WebViewHostFragment.webFragment = webFragment

    val fm = this@WebViewHostFragment.childFragmentManager
    val tx = fm.beginTransaction()
    tx.add(contentView.id, webFragment, StringDecoder2.unscramble("JegSFnbtaW-reBm"))
    // commit() is asynchronous, so the web fragment's view does not exist yet. The collector is
    // therefore started from the observer below.
    tx.commit()

    // Each non-null view owner starts a new collector. A null owner (view destroyed) cancels the
    // running one.
    webFragment.viewLifecycleOwnerLiveData?.observe(viewLifecycleOwner) { owner ->
      if (owner != null) {
        val hostFragment = this@WebViewHostFragment.webFragment
        // When webFragment has already been cleared, the collector gets a null source.
        val source = if (hostFragment != null) WebMessage<GameRewardBulletToWeb, Any>(
              WebMessageType.GameRewardBullet,
              hostFragment.webView, StringDecoder2.unscramble("oetaciilCobnCllNnktyaf")
          ) else null
        // When the scope lookup gives null, no job starts, but the previous one is still
        // cancelled.
        val job = this@WebViewHostFragment.viewLifecycleOwnerLiveData.value?.lifecycleScope
            ?.launch { RewardBulletCollector(this@WebViewHostFragment, source).collect(this) }
        // The old collector is cancelled only after the new one has been launched.
        loadJob?.cancel()
        loadJob = job
      } else {
        loadJob?.cancel(); loadJob = null
      }
    }
    return contentView
  }

  // ========== Width / Height ==========

  override fun getWindowWidth(): Int {
    // The width follows the screen height, so 2400 px high gives a 1200 px wide window.
    return (ScreenMetrics.screenHeight * 0.5f).toInt()
  }

  override fun getWindowHeight(): Int {
    return ViewGroup.LayoutParams.MATCH_PARENT
  }

  override fun getGravity(): Int {
    return Gravity.BOTTOM
  }

  // ========== Lifecycle ==========
  override fun onDestroyView() {
    // The web fragment is cleaned up after the host's own view is gone.
    super.onDestroyView()
    val parent = webFragment
    if (parent != null) {
      var p: Fragment? = parent
      var ok = false
      // The walk starts at the web fragment itself and dismisses the nearest DialogFragment on its
      // parent chain.
      while (p != null) {
        if (p is DialogFragment) {
          p.dismiss()
          ok = true
          break
        }
        p = p.parentFragment
      }
      // No DialogFragment was found on the chain, so the host activity is finished instead.
      if (!ok) {
        // No enclosing dialog fragment; fall back to finishing the activity.
        parent.activity?.finish()
      }
      // Released after the dismiss or finish, whichever ran.
      parent.release()
    }
    // Cleared so a later view owner callback builds no message source from a released fragment.
    webFragment = null
  }

  // ========== Companion ==========

  companion object {

  }
}
