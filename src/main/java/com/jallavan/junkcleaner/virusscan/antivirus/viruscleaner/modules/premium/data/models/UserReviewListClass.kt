/*
 * Builds a fixed set of five reviews from string and drawable resources.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.data.models

import android.app.Activity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R

object UserReviewListClass {

    /**
     * One list shared by every caller: each getUserReviewList call clears and refills it and
     * returns that same object, so a list handed out earlier changes along with it.
     */
    private val userReviewMainList = ArrayList<UserReviewsModel>()

    /**
     * Names and texts come from string resources, so they follow the activity's current
     * configuration; the integers 225, 321, 75, 420 and 125 are fixed in code.
     */
    fun getUserReviewList(activity: Activity): ArrayList<UserReviewsModel> {
        userReviewMainList.clear()
        userReviewMainList.add(UserReviewsModel(activity.resources.getString(R.string.username1), activity.resources.getString(R.string.review1), 225, R.drawable.david_mooney))
        userReviewMainList.add(UserReviewsModel(activity.resources.getString(R.string.username2), activity.resources.getString(R.string.review2), 321, R.drawable.barbie_cathy))
        userReviewMainList.add(UserReviewsModel(activity.resources.getString(R.string.username3), activity.resources.getString(R.string.review3), 75, R.drawable.menandro_dela))
        userReviewMainList.add(UserReviewsModel(activity.resources.getString(R.string.username4), activity.resources.getString(R.string.review4), 420, R.drawable.joseph_dcosta))
        userReviewMainList.add(UserReviewsModel(activity.resources.getString(R.string.username5), activity.resources.getString(R.string.review5), 125, R.drawable.regh_delos_reyes))
        return userReviewMainList
    }
}
