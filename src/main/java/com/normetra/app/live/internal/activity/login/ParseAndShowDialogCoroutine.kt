/*
 * Takes one string field from a JSON payload and passes it, with the activity's fragment manager,
 * to CloseFriendsFragment.showIfEligible.
 */
package com.normetra.app.live.internal.activity.login

import androidx.appcompat.app.AppCompatActivity

import app.live.match.CloseFriendsFragment

import app.util3.AppUtils

import org.json.JSONObject

/**
 * Reads a single field from [json] and hands it to [CloseFriendsFragment.showIfEligible].
 */
suspend fun parseAndShowDialog(json: String, activity: AppCompatActivity) {
    // A malformed payload makes JSONObject throw JSONException, and the exception reaches the
    // caller uncaught.
    val jsonObject = JSONObject(json)
    // optString returns the given default when the key is absent.
    val value = jsonObject.optString(AppUtils.unscramble("scnee"), AppUtils.unscramble(""))
    val supportFragmentManager = activity.supportFragmentManager
    CloseFriendsFragment.showIfEligible(supportFragmentManager, value)
}
