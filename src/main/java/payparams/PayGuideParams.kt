package payparams

/** What the pay guide loads its products for: the recharge activity's type. */
class PayGuideParams(@JvmField val actType: Int = 0)
