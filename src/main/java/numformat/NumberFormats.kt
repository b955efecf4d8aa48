package numformat

import utils.formatDecimal

/** The number with at most two decimals, trailing zeros dropped (2.50 reads 2.5, 3.00 reads 3). */
fun Float.formatDecimalNicely(): String = formatDecimal(this)
