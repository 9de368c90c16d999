/*
 * Builds the deep-clean category entries for video, audio, image and trash files. Each entry pairs
 * a background and an icon drawable with a title and a description read from the activity's string
 * resources. The entries live in one list held by the object, and that list is rebuilt on each
 * call.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.model

import android.app.Activity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R

object DeepCleanMediaItemList {
    /**
     * One list shared across calls; each getList returns this same instance, so a list returned
     * earlier is rebuilt along with it.
     */
    private val mainList = arrayListOf<DeepCleanItemModel>()

    fun getList(activity: Activity): ArrayList<DeepCleanItemModel> {
        // Clearing first keeps repeated calls from piling up entries, so each call leaves exactly
        // four items, in the order video, audio, image, trash.
        mainList.clear()
        mainList.add(
            DeepCleanItemModel(
                R.drawable.blue_gradient_corner_bg,
                R.drawable.video_media_icon,
                activity.resources.getString(R.string.video_files),
                activity.resources.getString(R.string.clean_video_files)
            )
        )
        mainList.add(
            DeepCleanItemModel(
                R.drawable.purple_gradient_bg,
                R.drawable.audio_media_icon,
                activity.resources.getString(R.string.audio_files),
                activity.resources.getString(R.string.clean_audio_files)
            )
        )
        mainList.add(
            DeepCleanItemModel(
                R.drawable.orange_rounded_bg,
                R.drawable.images_media_icon,
                activity.resources.getString(R.string.image_files),
                activity.resources.getString(R.string.clean_image_files)
            )
        )
        mainList.add(
            DeepCleanItemModel(
                R.drawable.green_rounded_bg,
                R.drawable.trash_media_icon,
                activity.resources.getString(R.string.trash_files),
                activity.resources.getString(R.string.manage_trash_files)
            )
        )
        return mainList
    }
}
