package app.asn1

/** A DER INTEGER: the content is the big-endian two's complement value. */
class AsnInteger(content: ByteArray) : Asn1Value(Asn1Type.INTEGER, content)
