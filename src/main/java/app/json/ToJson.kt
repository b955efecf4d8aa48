package app.json

/** The receiver as JSON, written by GsonHelper's shared Gson (JsHelper, JsBridgeNativeCallImpl). */
fun Any.toJson(): String = GsonHelper.toJson(this)
