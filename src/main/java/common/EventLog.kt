package common

import app.util3.Logger2

// EventLog: another name that the code uses for the app log's info line, joined to app.util3.Logger2.log.
object EventLog {
    @JvmStatic
    fun log(tag: String?, msg: String?) = Logger2.log(tag, msg)
}
