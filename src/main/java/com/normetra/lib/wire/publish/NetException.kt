/*
 * An exception that carries a network-level code and message together with a business code,
 * business message, a toast map, raw extra bytes and a sequence id. The exception message is
 * bizMessage when present, otherwise netMessage. equals and hashCode compare every field, and the
 * byte array is compared by its contents.
 */
package com.normetra.lib.wire.publish

import util.AppUtils

class NetException(
    private val netCode: Int,
    private val netMessage: String?,
    private val code: Long,
    private val bizMessage: String?,
    private val toast: Map<String, String>?,
    private val extraData: ByteArray?,
    private val seqId: Long,
) : Exception(bizMessage ?: netMessage)
{
    fun getNetCode() = netCode
    fun getCode() = code
    fun getBizMessage() = bizMessage

    override fun equals(other: Any?) = when
    {
        this === other -> true
        other == null -> false
        // Requires the exact same class, so a subclass instance never equals a NetException.
        NetException::class.java != other::class.java -> false
        netCode != ( other as NetException ).netCode -> false
        netMessage != other.netMessage -> false
        code != other.code -> false
        bizMessage != other.bizMessage -> false
        toast != other.toast -> false
        seqId != other.seqId -> false
        // Two null arrays are equal, one null array is unequal, and two non-null arrays are
        // compared by contents.
        extraData != null -> other.extraData != null && extraData.contentEquals( other.extraData )
        other.extraData != null -> false
        else -> true
    }

    /**
     * Each field is folded in with multiplier 31. contentHashCode agrees with the contentEquals
     * used in equals.
     */
    override fun hashCode() = 31.let {
        var result = netCode
        result = result * it + ( netMessage?.hashCode() ?: 0 )
        result = result * it + code.hashCode()
        result = result * it + ( bizMessage?.hashCode() ?: 0 )
        result = result * it + ( toast?.hashCode() ?: 0 )
        result = result * it + ( extraData?.contentHashCode() ?: 0 )
        // Only the low 32 bits of seqId count, so 4294967301 (2^32 + 5) adds the same as 5.
        result = result * it + seqId.toInt()
        result
    }

    override fun toString() = StringBuilder().run {
        append( AppUtils.unscramble( "Ncot=e(dxneienEoCttep" ) )
        append( netCode ).append( AppUtils.unscramble( ",Mgeat=ssene " ) )
        append( netMessage ).append( AppUtils.unscramble( ",ed=co " ) )
        append( code ).append( AppUtils.unscramble( ",Mgiaz=ssebe " ) )
        append( bizMessage ).append( AppUtils.unscramble( ",sota= t" ) )
        append( toast )
        append( AppUtils.unscramble( ",rat=Dxeat a" ) )
        // extraData is printed by element values, or as null when absent.
        append( extraData?.contentToString() ).append( AppUtils.unscramble( ",Iesq= d" ) )
        append( seqId ).append( ')' )
        toString()
    }
}
