/*
 * Pairs a Product with a selected flag. Equality and hashing use both, so the same product with a
 * different flag counts as a different holder.
 */
package app.live.model4

import app.util3.AppUtils
import com.normetra.app.live.lib_commons.services.pay.model.Product

class PayProductHolder {
    /**
     * The only mutable field; changing it while an instance sits in a hashed collection changes
     * its hashCode.
     */
    var product: Product? = null
    val selected: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayProductHolder) return false

        val that = other
        if (product != that.product) return false
        if (selected != that.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (product?.hashCode() ?: 0)
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(AppUtils.unscramble("LadnrtPuouecpiooyfv(r=cPIdt"))
        sb.append(product)
        sb.append(AppUtils.unscramble(",oesmC=usdin ")).append(selected)
        sb.append(')')
        return sb.toString()
    }
}
