package common

import app.util3.Logger2

// EventLog: the app log's info line, app.util3.Logger2.log.
object EventLog {
    @JvmStatic
    fun log(tag: String?, msg: String?) = Logger2.log(tag, msg)
}
