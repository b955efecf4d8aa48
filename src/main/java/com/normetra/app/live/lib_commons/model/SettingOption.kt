/*
 * Describes one setting entry: a numeric id, a display name, a mutable nullable value and a
 * canChange flag, with companion constants numbered 1 to 8.
 */
package com.normetra.app.live.lib_commons.model

data class SettingOption(
        val id : Int,
        val optionName: String,
        var value: String?,
        val canChange: Boolean
) {
        companion object {
                const val OPTION_USER_NAME = 1
                const val OPTION_USER_SEXY = 2
                const val OPTION_USER_BORN = 3
                const val OPTION_USER_LANGUAGE = 4
                const val OPTION_USER_EDUCATION = 5
                const val OPTION_USER_OCCUPATION = 6
                const val OPTION_USER_INTEREST = 7
                const val OPTION_USER_INTRODUCTION = 8
        }
}
