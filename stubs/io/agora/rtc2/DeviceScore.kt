// Stand-in for RtcEngine.queryDeviceScore (Agora added it in 4.3.0; the registry serves the
// full-sdk only up to 4.2.6, the pom's version). The served engine has no device rating, so this
// answers as the SDK does for a method it lacks: a negative code, ERR_NOT_SUPPORTED.
package io.agora.rtc2

@Suppress("unused")
fun RtcEngine.queryDeviceScore(): Int = -Constants.ERR_NOT_SUPPORTED
