/*
 * Copies a network failure's message into the keyword value of a DelayedCheckTask.
 */
package app.gift.send

import com.normetra.lib.frame.network.model.NetException

internal class MessageSetter(private val messageLive: DelayedCheckTask) :
    (NetException) -> Unit {

    override fun invoke(result: NetException) {
        messageLive.keyword.postValue(result.message)
    }

}
