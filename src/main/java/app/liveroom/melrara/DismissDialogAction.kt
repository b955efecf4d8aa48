package app.liveroom.melrara

// 关闭结果对话框
class DismissDialogAction(
    private val owner: MelraRaRoomController
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        // The countdown's end (null) or a failure closes the dialog, if one exists.
        owner.resultDialog?.dismiss()
    }
}
