/*
 * Reacts to web bridge responses for a BridgeWebFragment. A NoData response closes the page by
 * dismissing the nearest dialog ancestor or finishing the activity. A Headers2 response copies its
 * parameters into the fragment's ColorViewModel, whose LiveData the fragment observes.
 */
package app.bridge2

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.util3.AppUtils
import app.util3.Logger2

class BridgeEventHandler(
	private val fragment: BridgeWebFragment
) : (WebResponse?) -> Unit {
	override fun invoke(p1: WebResponse?) {
		// A null response matches neither branch and is ignored. The search starts at the fragment
		// itself, and dismissSelf runs afterwards whichever way the search ends.
		if (p1 == WebResponse.NoData) {
			var parent = fragment as Fragment?
			while (parent != null) {
				if (parent is DialogFragment) {
					parent.dismiss()
					break
				}
				parent = parent.parentFragment
			}
			if (parent == null) {
				fragment.activity?.finish()
			}
			fragment.dismissSelf()
		} else if (p1 is WebResponse.Headers2) {
			val viewModel = fragment.viewModel
			val response = p1
			Logger2.log(
				AppUtils.unscramble("JegSFnbtaW-reBm"),
				AppUtils.unscramble("ueaptrpp=Baamdp,A")+response.params
			)
			val visible = response.params[AppUtils.unscramble("vlbesii")]
			// Each of the four keys is applied only when present and non-empty, so a missing key
			// keeps the previous value; "1" gives true, and any other text such as "0" gives
			// false.
			if (visible != null && visible.isNotEmpty()) {
				viewModel.visible.value = visible == "1"
			}
			val textColor = response.params[AppUtils.unscramble("brCauoordgknlco")]
			if (textColor != null && textColor.isNotEmpty()) {
				viewModel.textColor.value = ColorViewModel.parseColor(textColor)
			}
			val text = response.params[AppUtils.unscramble("tilet")]
			if (text != null && text.isNotEmpty()) {
				viewModel.text.value = text
			}
			val backgroundColor = response.params[AppUtils.unscramble("tCilelorto")]
			if (backgroundColor != null && backgroundColor.isNotEmpty()) {
				viewModel.backgroundColor.value = ColorViewModel.parseColor(backgroundColor)
			}
		}
	}
}
