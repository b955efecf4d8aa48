/*
 * Holds integer flags read through Gson and turns each into a Boolean with a helper that tests for
 * exactly 1, so any other value, including the default 0, reads as false.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class ReviewVersion(
    @SerializedName("risk")
    var risk:Int = 0,
    //0:FALSE 1:TRUE
    @SerializedName("first_review")
    var firstReview:Int = 0,
    //0:FALSE 1:TRUE
    @SerializedName("is_suspicious_reviewer")
    var hideSocialElements:Int = 0,
    //0:FALSE 1:TRUE

    @SerializedName("isp_risk")
    var ispRisk:Int,
    //0:FALSE 1:TRUE

    @SerializedName("is_video_picture_reviewer")
    var picReviewer:Int
    //0:FALSE 1:TRUE
){

    /**
     * Tests the flag serialized as is_suspicious_reviewer.
     */
    fun hideSocialElementsVersion() : Boolean{
        return hideSocialElements == 1
    }

    fun isFirstReview() : Boolean{
        return  firstReview == 1
    }

    fun isISPRisk() : Boolean{
        return ispRisk == 1
    }

    fun isReviewVersion() : Boolean{
        return risk == 1
    }

    fun isVideoPicReviewer() : Boolean{
        return picReviewer == 1
    }
}
