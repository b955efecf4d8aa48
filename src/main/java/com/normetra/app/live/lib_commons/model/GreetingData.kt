package com.normetra.app.live.lib_commons.model

/**
 * The daily greeting of UserApi.getGreeting: a phrase and the users it suggests (GreetingFetcher
 * accepts exactly three; LiveDialogController shows their avatars and names). The JSON keys are
 * the field names as they stand.
 */
class GreetingData(
    val phrase: String?,
    val users: List<UserInfo>?,
)
