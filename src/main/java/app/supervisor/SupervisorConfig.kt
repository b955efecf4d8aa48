/*
 * Immutable supervisor settings: enable and autoCreate switches plus the lruKillerWhiteList list,
 * defaulting to false, false and empty. Equality compares all three fields, and hashCode maps each
 * Boolean to 1 or 0 before mixing.
 */
package app.supervisor

internal class SupervisorConfig(
    val enable: Boolean = false,
    val autoCreate: Boolean = false,
    val lruKillerWhiteList: List<String> = emptyList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SupervisorConfig) return false

        if (enable != other.enable) return false
        if (autoCreate != other.autoCreate) return false
        if (lruKillerWhiteList != other.lruKillerWhiteList) return false

        return true
    }

    override fun hashCode(): Int {
        // enable=true, autoCreate=false and an empty list give (31*1+0)*31+1 = 962, since an empty
        // list hashes as 1.
        var result = if (enable) 1 else 0
        result = 31 * result + (if (autoCreate) 1 else 0)
        result = 31 * result + lruKillerWhiteList.hashCode()
        return result
    }

    override fun toString(): String {
        return "SupervisorConfig(enable=" + enable + ", " +
                "autoCreate=" + autoCreate + ", " +
                "lruKillerWhiteList=" + lruKillerWhiteList + ")"
    }
}
