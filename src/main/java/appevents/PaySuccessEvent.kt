package appevents

/** Posted when a payment ends: result tells whether it went through. */
class PaySuccessEvent(@JvmField val result: Boolean) {
    fun isSuccess(): Boolean = result
}
