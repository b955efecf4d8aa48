/*
 * Shows a dialog whose content comes from Params passed as a fragment argument, and dismisses at
 * once when none is present. A remote config flag picks the content: a value of 1 selects a
 * classic View, and anything else, including a missing value that defaults to 0, selects a Compose
 * tree. Each time views are set up, it reports a show event and updates a stored counter and
 * timestamp.
 */
package com.normetra.app.live.internal.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.fragment.args.NullableFragmentArg
import app.base.BaseDialogFragment
import com.normetra.app.live.internal.widget.DranoTixDialogContentView
import config.ConfigNames
import app.events4.EventReporter
import app.anchor.util.AnchorConfigHelper
import app.config3.DefaultConfig
import androidx.compose.runtime.currentComposer
import text.StringDecoder

internal class DranoTixDialog : BaseDialogFragment() {

	val params: Params? by NullableFragmentArg(Params::class.java, null)

	override fun initViews() {
		EventReporter.reportCopyEvent(StringDecoder.decode("show"))
		// Increment the stored counter and record the current time
		val store = DefaultConfig.store
		// A missing key reads as 0, so the first showing stores 1, the next stores 2, and so on.
		val count = store.getInt(StringDecoder.decode("kho__tobmnweosteuul_ceydi_"), 0) + 1
		store.putValue(count, StringDecoder.decode("kho__tobmnweosteuul_ceydi_"))
		store.putValue(System.currentTimeMillis(), StringDecoder.decode("kaho__et_et_olisue_tyblmdwiesm"))
	}

	override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
		val actualParams = params
		// Returning null right after dismiss means no content is built, so neither view branch
		// ever receives null params.
		if (actualParams == null) {
			dismiss()
			return null
		}
		val configName = ConfigNames.defaultName
		return if (AnchorConfigHelper.fetchConfig(StringDecoder.decode("base"), StringDecoder.decode("fiouwiegcv__fnn"))
				.getInt(StringDecoder.decode("krbesuus_c_hnyo"), 0) == 1) {
			DranoTixDialogContentView(requireContext()).apply {
				setParams(actualParams)
				setOnDismiss { this@DranoTixDialog.dismiss() }
				// Confirm and dismiss both just close this dialog.
				setOnConfirm { this@DranoTixDialog.dismiss() }
			}
		} else {
			ComposeView(requireContext()).apply {
				setContent {
					// The content with its remembered dismiss and launch actions (DranoTixDialogCallbacks).
					DranoTixDialogCallbacks(this@DranoTixDialog, actualParams).invoke(currentComposer, 0)
				}
			}
		}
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

	companion object

	/**
	 * Parcelize generates the Parcelable implementation that lets this class be stored as a
	 * fragment argument.
	 */
	@kotlinx.parcelize.Parcelize
	internal data class Params(
		val oriPrice: Int,
		val rebatePrice: Int,
		val rebateMinute: Int,
		val interestingTags: List<String>,
		val sceneValue: Int
	) : Parcelable
}
