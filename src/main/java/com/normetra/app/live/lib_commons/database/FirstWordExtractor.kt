/*
 * Returns the part of a line before the first decoded separator, or the whole line if none
 * appears.
 */
package com.normetra.app.live.lib_commons.database

import app.util3.StringDecoder

object FirstWordExtractor : (String) -> CharSequence {
    override fun invoke(line: String) = line.split(StringDecoder.decode(" "))[0]
}
