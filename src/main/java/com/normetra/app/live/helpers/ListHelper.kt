package com.normetra.app.live.helpers

import app.util3.AppUtils

/** One step of a counting loop that fills a list (LiveStatusActivity): adds the label and index, returns the next counter. */
object ListHelper {
    @JvmStatic
    fun addAndStep(label: String, sb: StringBuilder, index: Int, list: MutableList<String>, counter: Int, step: Int): Int {
        list.add(sb.append(AppUtils.unscramble(label)).append(index).toString())
        return counter + step
    }
}
