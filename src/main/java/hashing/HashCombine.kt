package hashing

/** One step of a hashCode over several fields: the value's hash is added to the sum so far, then multiplied. */
fun combineHash(value: Any?, acc: Int, factor: Int): Int = ((value?.hashCode() ?: 0) + acc) * factor
