package com.normetra.app.live.lib_commons.model.user

/**
 * The intimacy status that IntimacyRelationInfo carries as the number intimacy_status. Only
 * NORMAL, the number 0 that the field holds by default, is named by the code; fromValue gives it
 * for any number it does not know.
 */
enum class IntimacyStatus(val value: Int) {
    NORMAL(0);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): IntimacyStatus = entries.firstOrNull { it.value == value } ?: NORMAL
    }
}
