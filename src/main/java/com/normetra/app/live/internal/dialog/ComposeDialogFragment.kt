/*
 * Hosts a Compose dialog body inside a base dialog fragment, sized to its content and centred on
 * screen. The navigator handed to the body is remembered per fragment instance, so recompositions
 * reuse one object rather than building a new one. Events are reported when the view is created
 * and when the fragment is destroyed. Touching outside always dismisses, because the flag returned
 * for that is fixed to true.
 */
package com.normetra.app.live.internal.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.base.BaseDialogFragment
import app.events4.EventReporter
import text.StringDecoder
import ftp.AppThemeProvider
import viewmodel.ActivityViewModel

internal class ComposeDialogFragment : BaseDialogFragment() {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return ComposeView(requireContext()).apply {
			// The view takes the full width it is offered, while the window itself wraps its
			// content through getWindowWidth.
			layoutParams = ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
			)
			setContent {
				AppThemeProvider {
					val navigator = remember(this@ComposeDialogFragment) { DialogNavigator(this@ComposeDialogFragment) }
					DialogBody(navigator)
				}
			}
		}
	}

	override fun initViews() {
		val statusViewModel = ViewModelProvider(requireActivity())[ActivityViewModel::class.java]
	}

	override fun onDestroy() {
		super.onDestroy()
		EventReporter.reportCgEvent(StringDecoder.decode("clseo"))
	}

	private val cancelable : Boolean = true

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		EventReporter.reportCgEvent(StringDecoder.decode("show"))
	}

	override fun getWindowWidth(): Int {
		return ViewGroup.LayoutParams.WRAP_CONTENT
	}

	override fun getWindowHeight(): Int {
		return ViewGroup.LayoutParams.WRAP_CONTENT
	}

	override fun getGravity(): Int {
		return Gravity.CENTER
	}

	override fun isCanceledOnTouchOutside(): Boolean {
		return cancelable
	}
}
