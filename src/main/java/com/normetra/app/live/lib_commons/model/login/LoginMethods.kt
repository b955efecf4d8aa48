@file:JvmName("LoginMethods")

package com.normetra.app.live.lib_commons.model.login

/**
 * Whether the list of login methods has been fetched; LoginActivity reports it with each method
 * tap. It starts false.
 */
@JvmField
var hasGetLoginMethodList: Boolean = false
