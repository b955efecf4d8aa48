package app.asn1

/** A DER BIT STRING; the content's first byte is the count of unused bits. */
class BitString(content: ByteArray) : Asn1Value(Asn1Type.BITSTRING, content)
