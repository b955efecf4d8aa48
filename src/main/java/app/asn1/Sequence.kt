package app.asn1

/** A DER SEQUENCE and the elements parsed from its content, in order. */
class Sequence(val elements: List<Asn1Value>) : Asn1Value(Asn1Type.SEQUENCE, null)
