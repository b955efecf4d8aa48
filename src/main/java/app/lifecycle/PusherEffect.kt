package app.lifecycle

import app.config3.DefaultConfig

private const val PUSHER_EFFECT_KEY = "pusher_effect_switch"

/**
 * Whether the incoming call's ringtone is played as an effect of the live pusher (IncomingCallView
 * falls back to its own player when it is off or the pusher fails): the switch stored in
 * DefaultConfig, on until the server stores it off.
 */
fun isPusherEffectEnabled(): Boolean = DefaultConfig.INSTANCE.getBool(PUSHER_EFFECT_KEY, true)
