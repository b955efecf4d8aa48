package app.asn1

/** A DER OBJECT IDENTIFIER, kept as its encoded content. */
class ObjectIdentifier(content: ByteArray) : Asn1Value(Asn1Type.OBJECT, content)
