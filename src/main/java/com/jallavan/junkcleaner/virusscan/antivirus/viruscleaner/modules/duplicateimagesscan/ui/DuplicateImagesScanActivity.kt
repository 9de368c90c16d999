/*
 * Finds groups of look-alike images and deletes those the user picks. onCreate empties the
 * selection sets shared through DuplicateUtils, then scanImages gathers camera and other images on
 * IO, runs both searches with one combined total and keeps groups of two or more. showGroups
 * stores the groups in DuplicateUtils, swaps the progress views for the list or the empty view and
 * builds the adapter. Group checkbox taps fill the shared selection, which updateDeleteButton
 * reports and deleteSelectedImages removes.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.ui

import android.content.ContentUris
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.ActivityDuplicateImagesScanBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.BaseActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.data.DuplicateGroupAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.data.adapters.DuplicateImageAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.data.model.DuplicateGroupCleaner
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.data.newdata.DuplicateImageCleaner
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.data.newdata.DuplicateUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fingerprints the MediaStore images with progress, shows the groups of look-alike images (the
 * first image of each group is kept), and deletes the selected ones.
 */
class DuplicateImagesScanActivity : BaseActivity(), DuplicateGroupAdapter.OnClickListener,
    DuplicateImageAdapter.OnClickListener {
    /**
     * Lazy, so inflation happens at setContentView in onCreate; every later access reuses that one
     * view tree.
     */
    private val binding by lazy { ActivityDuplicateImagesScanBinding.inflate(layoutInflater) }
    private lateinit var adapter: DuplicateGroupAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        CommonUtils.addToolBarSection(this@DuplicateImagesScanActivity, binding.mainTB)
        title = getString(R.string.msg_duplicate_image)
        // The selection lives in DuplicateUtils and outlives this screen, so without this clear,
        // images picked on an earlier visit would be counted and deleted.
        DuplicateUtils.selectedImages.clear()
        DuplicateUtils.selectedGroups.clear()
        binding.acbDeleteImages.setOnClickListener { deleteSelectedImages() }
        scanImages()
    }

    /**
     * Camera images are scanned first, because only that search resets the shared progress
     * counter; the other images then carry the percentage on to 100.
     */
    private fun scanImages() {
        // Until the result arrives the list and delete button stay hidden, so nothing can be
        // selected or deleted mid-scan.
        binding.actvScanning.text = getString(R.string.lbl_scanning2)
        binding.actvScanning.visibility = View.VISIBLE
        binding.pbLoading.visibility = View.VISIBLE
        binding.lavFindDuplicateImages.visibility = View.VISIBLE
        binding.rvDuplicateGroups.visibility = View.GONE
        binding.llcEmpty.visibility = View.GONE
        binding.acbDeleteImages.visibility = View.GONE
        // Needed because inside the withContext block `this` is the coroutine scope, not the
        // activity.
        val activity = this@DuplicateImagesScanActivity
        lifecycleScope.launch {
            val groups = withContext(Dispatchers.IO) {
                val cameraImages = DuplicateUtils.getCameraImages(activity)
                val images = DuplicateUtils.getImages(activity)
                // Both searches get the combined count, e.g. 40 camera plus 60 other images gives
                // 100, so they share one progress scale.
                val total = cameraImages.size + images.size
                val found = ArrayList<DuplicateGroupCleaner>()
                found.addAll(
                    DuplicateUtils.findDuplicateCameraImages(
                        activity, cameraImages, binding.pbLoading, binding.actvPercentage, total
                    )
                )
                found.addAll(
                    DuplicateUtils.findDuplicateImages(
                        activity, images, binding.pbLoading, binding.actvPercentage, total
                    )
                )
                // A group of one image has nothing to delete.
                ArrayList(found.filter { it.duplicateImageCleaners.size > 1 })
            }
            // withContext resumes on lifecycleScope's main dispatcher, so views may be touched
            // here; once the activity is destroyed, this line is not reached.
            showGroups(groups)
        }
    }

    private fun showGroups(groups: ArrayList<DuplicateGroupCleaner>) {
        DuplicateUtils.setDuplicateGroups(groups)
        binding.actvScanning.visibility = View.GONE
        binding.pbLoading.visibility = View.GONE
        binding.actvPercentage.visibility = View.GONE
        binding.lavFindDuplicateImages.visibility = View.GONE
        // One empty check drives three views: no groups shows only the empty view, otherwise the
        // list and delete button show.
        binding.llcEmpty.visibility = if (groups.isEmpty()) View.VISIBLE else View.GONE
        binding.rvDuplicateGroups.visibility = if (groups.isEmpty()) View.GONE else View.VISIBLE
        binding.acbDeleteImages.visibility = if (groups.isEmpty()) View.GONE else View.VISIBLE
        binding.actvSelectedGroupsCount.text = "${getString(R.string.found)} ${groups.size}"
        updateDeleteButton()
        // The lambda lets the adapter show or hide the delete button itself.
        adapter = DuplicateGroupAdapter(this, groups, binding.acbDeleteImages) { show ->
            binding.acbDeleteImages.visibility = if (show) View.VISIBLE else View.GONE
        }
        // The image listener is read when the group rows are created, so it is set first.
        adapter.setOnClickListener(this, this)
        binding.rvDuplicateGroups.layoutManager = LinearLayoutManager(this)
        binding.rvDuplicateGroups.adapter = adapter
    }

    /**
     * A tap on a group's checkbox selects or clears all its images but the first; checkbox
     * changes made while a row is bound are ignored.
     */
    override fun onGroupChecked(
        position: Int,
        group: DuplicateGroupCleaner,
        isChecked: Boolean,
        duplicateImageAdapterCleaner: DuplicateImageAdapter
    ) {
        // A checkbox restored during binding must not act like a tap, or recycled rows would add
        // or drop images the user never touched.
        if (!DuplicateUtils.fromClick) return
        val images = group.duplicateImageCleaners
        if (isChecked) {
            // The contains checks keep each group and image listed once when the same group is
            // checked again.
            if (!DuplicateUtils.selectedGroups.contains(group)) DuplicateUtils.selectedGroups.add(group)
            // Index 0 is the image kept; for a group of 4, only images 1 to 3 are marked.
            for (i in 1 until images.size) {
                images[i].isChecked = true
                if (!DuplicateUtils.selectedImages.contains(images[i])) DuplicateUtils.selectedImages.add(images[i])
            }
        } else {
            // remove leaves the lists unchanged for items that were never added.
            DuplicateUtils.selectedGroups.remove(group)
            for (i in 1 until images.size) {
                images[i].isChecked = false
                DuplicateUtils.selectedImages.remove(images[i])
            }
        }
        // Redraws every image row so its checkbox matches the isChecked flags just set.
        duplicateImageAdapterCleaner.notifyDataSetChanged()
        updateDeleteButton()
    }

    /**
     * Images are selected through their own checkbox; a tap on the picture itself does nothing.
     */
    override fun onImageClick(name: String, image: DuplicateImageCleaner) {
    }

    private fun updateDeleteButton() {
        // Reads as the delete label, the selected count and their total size in brackets, e.g.
        // "<delete> 3 (<size>)".
        binding.acbDeleteImages.text =
            "${getString(R.string.lbl_delete)} ${DuplicateUtils.selectedImages.size} (${DuplicateUtils.getSelectedImagesSize(this)})"
    }

    /**
     * Deletes the selected images (MediaStore row and file) off the main thread, then plays the
     * delete dialog, which ends on the all-features list.
     */
    private fun deleteSelectedImages() {
        // A copy, so the IO loop walks a fixed list while the shared one can still change on the
        // main thread.
        val selected = ArrayList<DuplicateImageCleaner>(DuplicateUtils.selectedImages)
        if (selected.isEmpty()) return
        // Disabled so a second tap cannot start another delete of the same images; this method
        // does not enable it again.
        binding.acbDeleteImages.isEnabled = false
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                for (image in selected) {
                    // Removes the MediaStore row by its id first; the file itself is removed below
                    // by its path.
                    contentResolver.delete(
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image.id),
                        null,
                        null
                    )
                    // A null path skips only the file step; the MediaStore row is already gone by
                    // then.
                    val file = File(image.path ?: continue)
                    if (file.exists()) file.delete()
                }
            }
            DuplicateUtils.selectedImages.clear()
            DuplicateUtils.selectedGroups.clear()
            CommonUtils.deleteAnimationDialog(this@DuplicateImagesScanActivity, "DuplicateImages")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
