package app.asn1

/** A DER element kept only by its type and content, such as NULL. */
class GenericElement(type: Asn1Type, content: ByteArray?) : Asn1Value(type, content)
