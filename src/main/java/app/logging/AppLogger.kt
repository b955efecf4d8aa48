package app.logging

import app.chat.protocol.Log2
import app.data.UserSession
import chars.CharTable
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import com.squareup.wire.internal.sanitize
import common.StringCodec
import identity.IdentityStore
import okhttp3.logging.HttpLoggingInterceptor
import records.RecordItem
import records.RecordWriter

/**
 * Routes each HTTP log line from the interceptor to Log2.info under one fixed tag.
 */
class AppLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log2.info(StringCodec.xor("opktth"), message)
    }

    companion object {
        /** The shared logger, made on first use (CommonConstantsKt reads it as its constants load). */
        @JvmField
        val lazyInstance: Lazy<AppLogger> = lazy { AppLogger() }

        @JvmStatic
        fun appendDecoded(encoded: String, builder: StringBuilder): String {
            builder.append(StringCodec.xor(encoded))
            return builder.toString()
        }

        @JvmStatic
        fun uint32SizePlus(value: Int, first: Int, second: Int, third: Int): Int {
            // Adds the varint length of value, 1 to 5 bytes, to three given sizes. For example,
            // 300 takes 2 bytes, so (300, 1, 2, 3) gives 8.
            return CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third
        }

        @JvmStatic
        fun writeAndDecode(
            writer: RecordWriter,
            index: Int,
            first: RecordItem,
            second: RecordItem,
            encoded: String
        ): String {
            // The write at index comes before the append, so second always lands after first.
            writer.write(index, first)
            writer.append(second)
            return StringCodec.xor(encoded)
        }

        @JvmStatic
        fun builderOf(first: String, second: String, third: String): StringBuilder {
            // Joins the parts in the order first, second, third.
            return StringBuilder(first).append(second).append(third)
        }

        // Appends the sanitized value, stores the result and hands back a fresh builder
        @JvmStatic
        fun addSanitized(value: String, builder: StringBuilder, list: ArrayList<String>): StringBuilder {
            // The caller must switch to the returned builder, because the old one still holds the
            // stored text.
            builder.append(sanitize(value))
            list.add(builder.toString())
            return StringBuilder()
        }

        /** addSanitized under the other name that callers use. */
        @JvmStatic
        fun flushSanitized(value: String, builder: StringBuilder, list: ArrayList<String>): StringBuilder =
            addSanitized(value, builder, list)

        @JvmStatic
        @JvmName("appendAll")
        fun appendWithDecoded(builder: StringBuilder, text: String?, separator: Char, encoded: String) {
            builder.append(text)
            builder.append(separator)
            builder.append(StringCodec.xor(encoded))
        }

        // Fails for any value that is present, as no cast of it can succeed
        @JvmStatic
        fun checkNullCast(value: Any?) {
            if (value != null) {
                throw ClassCastException()
            }
        }

        /** Whether id is the signed-in user's uid, as the session saved it (empty when signed out). */
        @JvmStatic
        fun matchesName(session: UserSession, id: String?): Boolean = id == session.getSavedUid()

        @JvmStatic
        fun isCurrentId(store: IdentityStore, id: String?): Boolean {
            // A null id matches only when IdentityStore.currentId() is null too.
            return id == IdentityStore.currentId()
        }

        @JvmStatic
        fun charAtSum(first: Int, second: Int, third: Int, table: CharTable): Char {
            // Reads one position given as a sum. For example, (1, 2, 3) reads index 6.
            return table.charAt(first + second + third)
        }
    }
}
