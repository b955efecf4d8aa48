/*
 * A value type with no fields: every instance equals every other and all hash to 0. toString
 * returns fixed text joined from decoded pieces and null and false literals, never from instance
 * state.
 */
package app.live.features

import app.util3.AppUtils

class PkEmptyInfo {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkEmptyInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return AppUtils.decode("CvanUltaiEareca(lotDh=nd") + null +
            AppUtils.decode(",EiC pc=eanexlnelarc") + false +
            AppUtils.decode(",mIolo=ladrC ") + null +
            AppUtils.decode(",nnvee=cSeet ") + null +
            AppUtils.decode(",lel=cacSn e") + "null)"
    }

}
