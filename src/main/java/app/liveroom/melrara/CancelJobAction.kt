/*
 * Cancels the owner's countdown job when invoked, if one is set.
 */
package app.liveroom.melrara

// 取消指定job协程任务
class CancelJobAction(
    private val owner: MelraRaRoomController
) : () -> Unit {

    override fun invoke() {
        owner.countdownJob?.cancel()
    }
}
