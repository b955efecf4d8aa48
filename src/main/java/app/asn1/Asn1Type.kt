package app.asn1

/** The DER types that OfflineResourceWorker.parseAsn1Object reads, by their one-byte tags. */
enum class Asn1Type(val tag: Byte) {
    INTEGER(0x02),
    BITSTRING(0x03),
    OCTETSTRING(0x04),
    NILL(0x05),
    OBJECT(0x06),
    SEQUENCE(0x30),
}
