package app.live.recharge

import android.text.Editable
import android.text.TextWatcher

/**
 * The recharge dialog's custom coin amount: while an amount above 0 but below the dialog's minimum
 * (4100, the amount under which the pay button only warns) is typed, the input hint shows; an empty
 * or valid amount hides it. The amount is parsed as the pay button parses it.
 */
class CoinInputWatcher(val dialog: CoinRechargeDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val amount = s?.toString()?.trim()?.toIntOrNull() ?: 0
        dialog.inputHint?.let { common.setVisible(it, amount in 1 until 4100) }
    }
}
