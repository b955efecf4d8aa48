package output

import java.io.PrintStream

/** Prints one cell of a table (LiveStatusActivity): the value and its separator, on the given stream. */
object ConsolePrinter {
    @JvmStatic
    fun printValue(sb: StringBuilder, value: Int, separator: String, out: PrintStream) {
        out.print(sb.append(value).append(separator).toString())
    }
}
