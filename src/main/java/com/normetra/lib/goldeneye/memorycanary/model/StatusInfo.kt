/*
 * Holds one snapshot of a process's status figures: its state, fd size, VM size, RSS and swap in
 * kilobytes, thread count and two OOM adjustment values. It is a Parcelable, so it can be passed
 * between Android components. writeToParcel and CREATOR.createFromParcel must handle the eight
 * fields in the same order and with the same types. The companion also has two helpers that read
 * one Int from a file whose path is built around a pid, returning Int.MAX_VALUE on any failure.
 */
package com.normetra.lib.goldeneye.memorycanary.model

import strings.StringCodec

import android.os.Parcel
import android.os.Parcelable

import java.io.File

data class StatusInfo(
    val state: String?,
    val fdSize: Long,
    val vmSizeK: Long,
    val vmRssK: Long,
    val vmSwapK: Long,
    val threads: Long,
    val oomAdj: Int,
    val oomScoreAdj: Int
) : Parcelable {
    companion object {
        private val TAG = "GE#" + StringCodec.decode("SstnutIoaf")

        @JvmField
        val CREATOR = object : Parcelable.Creator<StatusInfo> {
            override fun createFromParcel(parcel: Parcel): StatusInfo {
                // The reads must mirror writeToParcel exactly: one String, five Longs, then two
                // Ints. A null state is replaced with the same default the no-argument constructor
                // uses.
                return StatusInfo(
                    parcel.readString() ?: StringCodec.decode("dlutfae"),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<StatusInfo?> {
                // Parcelable.Creator requires this to return a null-filled array of the requested
                // size.
                return arrayOfNulls(size)
            }
        }

        // Parses the first line of a per-pid file as an Int; Int.MAX_VALUE if it cannot be read or parsed.
        fun readIntValue(pid: Int): Int {
            StringCodec.decode("myaaarremn--sofaegc:ty")
            StringCodec.decode("")
            // Any Throwable falls back to Int.MAX_VALUE, including a missing file, an empty file
            // (first() throws) or a non-numeric line, so that value also signals a failed read.
            return try {
                File(StringCodec.decode("//pocr") + pid + StringCodec.decode("/s_oroe_jdmoac")).bufferedReader().useLines {
                    it.first().toInt()
                }
            } catch (e: Throwable) {
                Int.MAX_VALUE
            }
        }

        // Parses the first line of a per-pid file as an Int; Int.MAX_VALUE if it cannot be read or parsed.
        fun readIntSetting(pid: Int): Int {
            StringCodec.decode("myaaarremn--sofaegc:ty")
            StringCodec.decode("")
            // This uses the same pid-based path and fallback as readIntValue; only the suffix
            // after the pid differs.
            return try {
                File(StringCodec.decode("//pocr") + pid + StringCodec.decode("/amo_jod")).bufferedReader().useLines {
                    it.first().toInt()
                }
            } catch (e: Throwable) {
                Int.MAX_VALUE
            }
        }
    }

    /**
     * The no-argument constructor sets every numeric field to -1.
     */
    constructor() : this(StringCodec.decode("dlutfae"), (-1).toLong(), (-1).toLong(), (-1).toLong(), (-1).toLong(), (-1).toLong(), (-1).toInt(), (-1).toInt())

    /**
     * Each argument already joins its label to its value, with a K suffix on the size figures, so
     * the format string only positions the eight labelled pieces.
     */
    override fun toString(): String = String.format(
        StringCodec.decode("% s12-% s1s    %%21%21 1-s2----2%112s%s22%1--ss"),
        StringCodec.decode("S=ttea") + state,
        StringCodec.decode("Fez=SiD") + fdSize,
        StringCodec.decode("Vez=Sim") + vmSizeK + " K",
        StringCodec.decode("V=mssR") + vmRssK + " K",
        StringCodec.decode("Vpa=Swm") + vmSwapK + " K",
        StringCodec.decode("Tdera=hs") + threads,
        StringCodec.decode("od_ma=oj") + oomAdj,
        StringCodec.decode("ocameo_s=j_rdo") + oomScoreAdj
    )

    /**
     * state may be null here, but createFromParcel substitutes a default for it, so a null state
     * does not survive a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state)
        parcel.writeLong(fdSize)
        parcel.writeLong(vmSizeK)
        parcel.writeLong(vmRssK)
        parcel.writeLong(vmSwapK)
        parcel.writeLong(threads)
        parcel.writeInt(oomAdj)
        parcel.writeInt(oomScoreAdj)
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0
}
