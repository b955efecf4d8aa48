package app.encoding

/** Two lower-case hex digits a byte, as the server writes an MD5. */
fun ByteArray.toHexString(): String = joinToString("") { "%02x".format(it.toInt() and 0xff) }
