/*
 * Holds one review's name, text, shown integer value and avatar resource id.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.data.models

class UserReviewsModel(
    val userName: String,
    val userReview: String,
    val userLikeRatio: Int,
    val userProfile: Int
)
