/*
 * Fills a RecyclerView with user reviews: onCreateViewHolder inflates a row binding and wraps it
 * in a ViewHolder, and onBindViewHolder hands the model at that position to ViewHolder.bind. The
 * row count is the size of the list passed in, which the adapter only reads.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.UserReviewItemLayoutBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.data.models.UserReviewsModel

class UserReviewsAdapter(
    private val activity: Activity,
    private var mainList: ArrayList<UserReviewsModel>
) : RecyclerView.Adapter<UserReviewsAdapter.ViewHolder>() {

    /**
     * Overwritten on every onCreateViewHolder call; each ViewHolder keeps its own binding, so bind
     * never reads this field.
     */
    private lateinit var binding: UserReviewItemLayoutBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding =
            UserReviewItemLayoutBinding.inflate(LayoutInflater.from(activity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mainList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return mainList.size
    }

    inner class ViewHolder(private val binding: UserReviewItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(md: UserReviewsModel) {
            binding.apply {
                // userProfile is an Int, so Glide loads it as a drawable resource id into the
                // avatar view.
                Glide.with(activity)
                    .load(md.userProfile)
                    .into(userProfileIV)
                userProfileNameTV.text = md.userName
                userProfileReviewTV.text = md.userReview
                userProfileRattingTV.text = "${md.userLikeRatio}"
            }
        }
    }
}
