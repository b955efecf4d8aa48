/*
 * Models a bridge result as either a payload-free singleton or a string map. The singleton equals
 * any NoData instance and returns a fixed hash code.
 */
package app.bridge2

import java.util.HashMap
import util.StringDecoder.decode

sealed class WebResponse {
    object NoData : WebResponse() {
        override fun equals(other: Any?): Boolean = this === other || other is NoData

        override fun hashCode(): Int = 580245712

        override fun toString(): String = decode("CWsoeble")
    }

    data class Headers2(val params: HashMap<String, String>) : WebResponse() {
        override fun toString(): String = decode("Ueaptrpv=Baamda(N") + params + ")"
    }
}
