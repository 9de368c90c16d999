/*
 * Sets up a RecyclerView as a vertical list of the fixed user reviews: a LinearLayoutManager,
 * vertical by default, and a UserReviewsAdapter over the list that UserReviewListClass rebuilds on
 * each call.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.data.utils

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.adapters.UserReviewsAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.data.models.UserReviewListClass

object UserReviewObject {

    fun initReview(activity: Activity, recyclerView: RecyclerView){
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = UserReviewsAdapter(activity, UserReviewListClass.getUserReviewList(activity))
    }
}
