package app.call.flow

/**
 * Told whether CallHelper could start the call that it was asked for: true once the call screen
 * opened, false when the call was refused (FinishOnResultCallback closes its page on true,
 * PermissionResultListener shows a toast on false).
 */
fun interface GroupMemberInfo {
    fun onResult(success: Boolean)
}
