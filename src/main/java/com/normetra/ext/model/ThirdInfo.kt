package com.normetra.ext.model

/**
 * What a third-party sign-in (Google, Facebook) hands to the app's login: the platform it came
 * through (source), the platform's token for the user, the profile's name, email and picture, and
 * the platform's extra fields as the login sends them.
 */
class ThirdInfo {
    var source: String? = null
    var token: String? = null
    var name: String? = null
    var email: String? = null
    var pictureUrl: String? = null
    var extra: String? = null
}
