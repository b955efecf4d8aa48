package output

import java.io.PrintStream

/**
 * Prints one cell of a table (LiveStatusActivity and the diagnostics screens' matrix dumps): the
 * value and its separator, on the given stream. The other names are the ones the callers use.
 */
object ConsolePrinter {
    @JvmStatic
    fun printValue(sb: StringBuilder, value: Int, separator: String, out: PrintStream) {
        out.print(sb.append(value).append(separator).toString())
    }

    @JvmStatic
    fun printValue(sb: StringBuilder, value: Any?, separator: String, out: PrintStream) {
        out.print(sb.append(value).append(separator).toString())
    }

    @JvmStatic
    fun appendAndPrint(sb: StringBuilder, value: Any?, separator: String, out: PrintStream) = printValue(sb, value, separator, out)

    @JvmStatic
    fun print(sb: StringBuilder, value: Any?, separator: String, out: PrintStream) = printValue(sb, value, separator, out)

    @JvmStatic
    fun printAppended(sb: StringBuilder, value: Any?, separator: String, out: PrintStream) = printValue(sb, value, separator, out)

    @JvmStatic
    fun printCell(sb: StringBuilder, value: Any?, separator: String, out: PrintStream) = printValue(sb, value, separator, out)

    @JvmStatic
    fun printJoined(sb: StringBuilder, value: Any?, separator: String, out: PrintStream) = printValue(sb, value, separator, out)

    @JvmStatic
    fun printWithSuffix(sb: StringBuilder, value: Any?, separator: String, out: PrintStream) = printValue(sb, value, separator, out)

    @JvmStatic
    fun appendValue(sb: StringBuilder, value: Any?, separator: String, out: PrintStream) = printValue(sb, value, separator, out)

    @JvmStatic
    fun printWithSeparator(sb: StringBuilder, value: Any?, separator: String, out: PrintStream) = printValue(sb, value, separator, out)
}
