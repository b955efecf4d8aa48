/*
 * Shared Boolean callback that ignores its argument and does nothing.
 */
package app.call

@JvmField
public val BooleanConsumer: Function1<Boolean, Unit> = {}
