/*
 * A shared do-nothing callback, usable wherever a () -> Unit is required.
 */
package ui.dialog2

/**
 * 无op动作
 *
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
