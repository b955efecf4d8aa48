/*
 * On a successful wear request, shows a short toast and disables the equip button if the fragment
 * has one.
 */
package app.live.bag

import app.model.EmptyResponse
import app.util3.ToastUtils
import com.normetra.app.live.R

internal class DisableButtonAction(private val fragment: BagItemFragment) : Function1<EmptyResponse?, Unit> {
    override fun invoke(unit: EmptyResponse?) {
        ToastUtils.showShortRes(R.string.nwi)
        this.fragment.equipButton?.setEnabled(false)
    }
}
