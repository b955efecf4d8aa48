package collect

import app.util3.AppUtils
import java.util.Stack

/** One step of a counting loop that fills a stack (LiveStatusActivity): pushes the label and index, returns the next counter. */
object StackHelper {
    @JvmStatic
    fun pushAndStep(label: String, sb: StringBuilder, index: Int, stack: Stack<String>, counter: Int, step: Int): Int {
        stack.push(sb.append(AppUtils.unscramble(label)).append(index).toString())
        return counter + step
    }
}
