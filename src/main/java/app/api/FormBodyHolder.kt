/*
 * Lazily builds one empty form body on first access and reuses it afterwards.
 */
package app.api

import okhttp3.FormBody

internal object FormBodyHolder {
    @JvmStatic
    val emptyFormBody: FormBody by lazy {
        FormBody.Builder().build()
    }
}
