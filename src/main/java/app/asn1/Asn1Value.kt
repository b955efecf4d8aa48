package app.asn1

/** One parsed DER element: its type and the bytes of its content (none for NULL or a sequence). */
open class Asn1Value(val tag: Asn1Type, private val content: ByteArray?) {
    fun getContent(): ByteArray = content ?: ByteArray(0)
}
