package app.asn1

/** A DER OCTET STRING. */
class OctetString(content: ByteArray) : Asn1Value(Asn1Type.OCTETSTRING, content)
