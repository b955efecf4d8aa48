package com.normetra.app.live.live.view

import android.os.Message

// Callback that ignores every message
internal val MessageHandler = fun(message: Message) {
}
