package app.pay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.flowops.FlowSeed

/**
 * The member pay panel's state (PayPanelFragment): balance holds the loaded panel info (the
 * FlowHolder of LiveApi.loadPayInfo writes into it), nickname the name PayInfoLoaded takes from it.
 */
class PayViewModel : ViewModel() {
    val balance = FlowSeed<PayPanelInfo>()
    val nickname = MutableLiveData<String>()
}
