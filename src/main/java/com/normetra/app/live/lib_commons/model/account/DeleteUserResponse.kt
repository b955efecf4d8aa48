/*
 * Gson model for the reply to a delete-user request; because every parameter has a default, Kotlin
 * emits a no-arg constructor, so absent fields stay -1 and false.
 */
package com.normetra.app.live.lib_commons.model.account

import com.google.gson.annotations.SerializedName

data class DeleteUserResponse(@SerializedName("regret_period") val regretPeriod:Int = -1,@SerializedName("can_restore") val canRestore:Boolean = false){
}
