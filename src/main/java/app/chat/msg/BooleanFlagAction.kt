/*
 * A function value that takes a Boolean and ignores it.
 */
package app.chat.msg

object BooleanFlagAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
