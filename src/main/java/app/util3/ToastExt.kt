package app.util3

/** Shows this string resource as a short toast, on the main thread (ToastUtils.showShortRes). */
fun Int.showToast() = ToastUtils.showShortRes(this)
