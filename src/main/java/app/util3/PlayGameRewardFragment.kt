/*
 * Holds a plain int field and a flag that PrefsBooleanSupplier computes once, on first read.
 */
package app.util3

object PlayGameRewardFragment {
    @JvmField
    var value: Int = 0

    val isEnabled: Boolean by lazy(PrefsBooleanSupplier)
}
