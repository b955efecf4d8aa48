/*
 * Immutable tree node for dialog content: a selected flag, text, a label and child nodes. Equality
 * comes from the data class, while the hand-written hash and text form cover the same four fields
 * and recurse through the children.
 */
package app.dialog3

import app.util3.AppUtils

data class ContentNode(
    val children: List<ContentNode>,
    val selected: Boolean,
    val text: String,
    val label: String,
) {
    // Hashing and printing go through selected, text, label and then children
    override fun hashCode(): Int {
        var result = selected.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + label.hashCode()
        return 31 * result + children.hashCode()
    }

    override fun toString(): String {
        return AppUtils.decode("SAAIneeentocpumludfdi(re=Imtedtsi") + selected +
            AppUtils.decode(",sr=n aoe") + text +
            AppUtils.decode(",tx=te ") + label +
            AppUtils.decode(",I=tssm beu") + children + ")"
    }
}
