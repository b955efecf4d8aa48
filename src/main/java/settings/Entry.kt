package settings

import output.StringFieldPrinter

import app.util3.AppUtils

/**
 * Holds information about an entry.
 *
 * @param title The title of the entry.
 * @param summary The summary of the entry.
 * @param timestamp The timestamp of the entry.
 * @param options The options of the entry.
 */
class Entry constructor(title: String = AppUtils.decode(""), summary: String = AppUtils.decode(""), timestamp: Long = 0L, options: Options? = null) {
    val title: String = title
    val summary: String = summary
    val timestamp: Long = timestamp
    val options: Options? = options

    /**
     * All four fields take part, so entries that differ only in timestamp are distinct.
     */
    override fun equals(other: Any?): Boolean {
        val that = other as? Entry
        return if (this === other) true // identity
        else that is Entry &&
                title == that.title &&
                summary == that.summary &&
                timestamp == that.timestamp &&
                options == that.options
    }
    override fun hashCode(): Int {
        // A null options adds 0, which matches equals treating two null options as equal; e.g.
        // null options gives 31 * (31 * (31 * titleHash + summaryHash) + timestampHash).
        return 31 * (31 * (31 * title.hashCode() + summary.hashCode()) + timestamp.hashCode()) + (options?.hashCode() ?: 0)
    }
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("GloceeIpntfa=Rllnndh(IasC"))
        StringFieldPrinter.appendString(builder, title, ",lel=cacSn e")
        StringFieldPrinter.appendString(builder, summary, ",cisP re=epeci")
        StringFieldPrinter.appendString(builder, timestamp, ",lly=Ctser t")
        // A null options goes through StringBuilder.append(Any?) and prints as "null".
        return builder.append(options).append(')').toString()
    }
}
