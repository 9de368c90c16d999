/*
 * Lists the device's videos, lets the user pick some, and either copies them into a private Trash
 * folder before removing them or removes them outright. onAttach stores the host activity, which
 * onCreateView and every later step use. onViewCreated starts a background load: findVideos
 * queries MediaStore into videoCleaners and hands the list to updateAdapter on the main thread,
 * which sorts it and builds the list adapter. Item clicks from the adapter maintain
 * selectedVideoCleaners. The delete button opens a dialog whose two actions walk that selection,
 * call deleteFileFromMediaStore for each file and shrink videoCleaners to match.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.ui.fragments

import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.DialogDeleteLoadingBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.DialogMoveToTrashBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FragmentDeepMediaForAllBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.adapters.DeepCleanVideoAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.model.VideoCleaner
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoMediaFragment : Fragment(), DeepCleanVideoAdapter.OnClickListener {
    /**
     * Log tag used by the catch in findVideos.
     */
    private val TAG = "_Video_Media_Fragment_"
    lateinit var binding: FragmentDeepMediaForAllBinding
    private var dialogDelete: Dialog? = null
    /**
     * Only assigned in updateAdapter, so the delete actions assume a load has already finished.
     */
    private lateinit var adapter: DeepCleanVideoAdapter
    /**
     * Set in onAttach; onCreateView and every later step read it, and it throws if used before
     * that.
     */
    private lateinit var activity: Activity
    /**
     * Shared by the loader, the sort in updateAdapter and both delete actions; it is filled on an
     * IO thread and changed on the main thread.
     */
    val videoCleaners = ArrayList<VideoCleaner>()
    var deleteLoadingDialog : Dialog? = null
    /**
     * Items the user has ticked, in click order; both delete actions walk it by index and clear it
     * at the end.
     */
    val selectedVideoCleaners = ArrayList<VideoCleaner>()
    var sum = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the stored activity, which onAttach has set by the time this runs.
        val layoutInflater = LayoutInflater.from(activity)
        binding = FragmentDeepMediaForAllBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Shown here on the main thread and hidden again once the background load below has
        // returned.
        binding.loadingPB.visibility = View.VISIBLE
        CoroutineScope(Dispatchers.IO).launch {
            setupListener()
            // The progress bar stays visible for about 1000 ms before the query runs. findVideos
            // queries here and posts its view updates to Main itself.
            delay(1000)
            findVideos()
            withContext(Dispatchers.Main) {
                binding.loadingPB.visibility = View.INVISIBLE
            }
        }
    }

    fun findVideos() {
        // Starts from an empty list so that a repeated load does not duplicate rows.
        videoCleaners.clear()
        val uri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        // DATA appears at indexes 0 and 3, so path, pathName and data all hold the same file path.
        val projection = arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.ALBUM,
            MediaStore.Video.Media.ARTIST,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_TAKEN
        )
        try {
            // Sorting by size happens in the query and again in updateAdapter; a null cursor
            // throws at the !! below and ends up in the catch.
            val cursor = activity.contentResolver.query(
                uri,
                projection,
                null,
                null,
                "${MediaStore.Video.Media.SIZE} DESC"
            )
            cursor!!.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val pathCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val sizeCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
            while (cursor.moveToNext()) {
                // Values are read by projection position: 1 bucket, 2 id, 3 data, 4 album
                var path: String? = cursor.getString(0)
                var pathName: String? = cursor.getString(pathCol)
                var bucketName: String? = cursor.getString(1)
                var videoId: String? = cursor.getString(2)
                var data: String? = cursor.getString(3)
                var album: String? = cursor.getString(4)
                var size: String? = cursor.getString(sizeCol)
                val dateTaken = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_TAKEN))

                if (path == null) {
                    // Every null column becomes the localized unknown string, so the !! on path
                    // and pathName below cannot fail.
                    path = this.getString(R.string.unknown)
                }
                if (pathName == null) {
                    pathName = this.getString(R.string.unknown)
                }
                if (bucketName == null) {
                    bucketName = this.getString(R.string.unknown)
                }
                if (videoId == null) {
                    videoId = this.getString(R.string.unknown)
                }
                if (data == null) {
                    data = this.getString(R.string.unknown)
                }
                if (album == null) {
                    album = this.getString(R.string.unknown)
                }
                if (size == null) {
                    size = this.getString(R.string.unknown)
                }
                // A size of "unknown" reaches updateAdapter, where it sorts as 0.
                val videoCleaner = VideoCleaner(
                    path!!,
                    pathName!!,
                    album,
                    false,
                    bucketName,
                    videoId,
                    data,
                    size,
                    dateTaken
                )
                // Each row becomes one unselected item, since the fourth constructor argument is
                // false.
                videoCleaners.add(videoCleaner)
            }
            cursor.close()
            // The list was built on a background thread, so the adapter and views are updated on
            // the UI thread.
            activity.runOnUiThread {
                updateAdapter(videoCleaners)
                binding.tvEmptyId.text = activity.resources.getString(R.string.no_videos_found)
            }
        } catch (e: Exception) {
            Log.e(TAG, "findVideos: " + e.message, e)
            activity.runOnUiThread {
                // If the query fails partway, the empty state and delete button reflect whatever
                // rows were collected before the exception.
                binding.tvEmptyId.visibility = if (videoCleaners.isEmpty()) View.VISIBLE else View.GONE
                binding.mainLL.visibility =
                    if (videoCleaners.isNotEmpty()) View.VISIBLE else View.GONE
                binding.acbDelete.visibility =
                    if (videoCleaners.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Sorts and shows the videoCleaners field, not mainList; every call in this class passes that
     * same list.
     */
    fun updateAdapter(mainList: ArrayList<VideoCleaner>) {
        // Sizes that do not parse as Long sort as 0. The list is sorted
        // ascending and then reversed, so sizes 5, 20, 10 end up as 20, 10, 5.
        videoCleaners.sortWith { o1, o2 ->
            java.lang.Long.valueOf(
                o1.size.toLongOrNull() ?: 0L
            ).compareTo(
                java.lang.Long.valueOf(
                    o2.size.toLongOrNull() ?: 0L
                )
            )
        }
        videoCleaners.reverse()
        // Builds a new adapter on each call, so the list view always shows the current contents of
        // videoCleaners.
        adapter = DeepCleanVideoAdapter(activity, videoCleaners, this)
        binding.videoMediaRV.layoutManager = LinearLayoutManager(activity)
        binding.videoMediaRV.adapter = adapter
        binding.tvEmptyId.visibility = if (videoCleaners.isEmpty()) View.VISIBLE else View.GONE
        binding.mainLL.visibility =
            if (videoCleaners.isNotEmpty()) View.VISIBLE else View.GONE
        binding.acbDelete.visibility = if (videoCleaners.isEmpty()) View.GONE else View.VISIBLE
        // With 12 videos the text reads the found string, two spaces, "12, ", then the hint
        // string.
        binding.actvSelectedVideos.text =
            activity.resources.getString(R.string.found) + "  " + videoCleaners.size + ", " + activity.resources.getString(
                R.string.you_can_delete_the_unnecessary_ones
            )
    }

    /**
     * Runs inside the background coroutine started in initViews, before the load begins.
     */
    private fun setupListener() {
        binding.acbDelete.setOnClickListener { confirmDeleteDialog() }
    }

    /**
     * Membership follows the item's own isSelected field: an item is added only if it is selected
     * and missing, and removed only if it is unselected and present, so repeated clicks with the
     * same state change nothing.
     */
    override fun onClick(videoCleaner: VideoCleaner, isSelected: Boolean) {
        if (videoCleaner.isSelected && !selectedVideoCleaners.contains(videoCleaner)) {
            selectedVideoCleaners.add(videoCleaner)
        } else if (!videoCleaner.isSelected && selectedVideoCleaners.contains(videoCleaner)) {
            selectedVideoCleaners.remove(videoCleaner)
        }
        binding.actvSelectedVideosCount.visibility =
            if (selectedVideoCleaners.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        // The delete button is enabled only while at least one video is selected.
        binding.acbDelete.isEnabled = selectedVideoCleaners.isNotEmpty()
        // With three selected the label reads "3 " followed by the videos-selected string.
        binding.actvSelectedVideosCount.text =
            selectedVideoCleaners.size.toString() + " " + getString(R.string.videos_selected)
    }
    private fun confirmDeleteDialog() {
        // Trash folder inside the app's private files directory; it is created if missing before
        // any copy is made into it.
        val path = File(activity.filesDir, "Trash")
        path.mkdirs()
        path.mkdir()
        val deleteBinding = DialogMoveToTrashBinding.inflate(layoutInflater)
        dialogDelete = MaterialAlertDialogBuilder(activity)
            .setView(deleteBinding.root)
            .setCancelable(true)
            .create()
        dialogDelete?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Move-to-trash action: for each selected file, copy it into Trash, then remove it from
        // MediaStore and from disk.
        deleteBinding.acbMoveToTrash.setOnClickListener {
            dialogDelete?.dismiss()
            val loadingBinding = DialogDeleteLoadingBinding.inflate(layoutInflater)
              deleteLoadingDialog = MaterialAlertDialogBuilder(activity)
                  .setView(loadingBinding.root)
                  .setCancelable(false)
            .create()
            deleteLoadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The loading dialog cannot be cancelled, so it stays up until the last withContext
            // block below dismisses it.
            deleteLoadingDialog?.show()
            CoroutineScope(Dispatchers.Default).launch {
                var i = 0
                while (i < selectedVideoCleaners.size) {
                    val videoCleaner = selectedVideoCleaners[i]
                    val file = File(videoCleaner.path)
                    // The loading dialog's percentage and name views go to copyFile, and the
                    // delete for this file starts only after the call returns.
                    CommonUtils.copyFile(
                        file.path,
                        path.path,
                        loadingBinding.actvPercentage,
                        loadingBinding.actvName
                    )
                    val contentResolver = activity.contentResolver
                    deleteFileFromMediaStore(contentResolver, file)
                    // Removal runs on Main because the adapter reads videoCleaners there.
                    withContext(Dispatchers.Main) {
                        videoCleaners.remove(videoCleaner)
                        adapter.notifyDataSetChanged()
                    }
                    i++
                }
                // The selection is cleared only after the index loop, so the loop walks a list
                // that does not change under it.
                selectedVideoCleaners.clear()
                withContext(Dispatchers.Main) {
                    // Stops the UI update if the fragment has been detached while the files were
                    // being processed.
                    if (!isAdded) return@withContext
                    binding.actvSelectedVideosCount.text =
                        selectedVideoCleaners.size.toString() + " " + getString(R.string.videos_selected)
                    binding.acbDelete.isEnabled = selectedVideoCleaners.isNotEmpty()
                    // Re-sorts the list and rebuilds the adapter from the reduced videoCleaners.
                    updateAdapter(videoCleaners)
                }
                // Short pause between the list refresh and the toast plus final visibility
                // changes.
                delay(100)
                withContext(Dispatchers.Main) {
                    Toast.makeText(activity, R.string.files_moved_to_trash_successfully, Toast.LENGTH_SHORT).show()
                    binding.actvSelectedVideosCount.visibility =
                        if (selectedVideoCleaners.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                    binding.tvEmptyId.visibility =
                        if (videoCleaners.isEmpty()) View.VISIBLE else View.GONE
                    binding.mainLL.visibility =
                        if (videoCleaners.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.acbDelete.visibility =
                        if (videoCleaners.isEmpty()) View.GONE else View.VISIBLE
                    deleteLoadingDialog?.dismiss()
                }
            }
        }

        // Delete action: same loop as above without the copy, so nothing is kept in Trash.
        deleteBinding.acbDelete.setOnClickListener {
            dialogDelete?.dismiss()
            // Runs on Main because each deleteFileFromMediaStore call only starts background work
            // and returns.
            CoroutineScope(Dispatchers.Main).launch {
                var i = 0
                while (i < selectedVideoCleaners.size) {
                    val videoCleaner = selectedVideoCleaners[i]
                    val file = File(videoCleaner.path)
                    val contentResolver = activity.contentResolver
                    deleteFileFromMediaStore(contentResolver, file)
                    // The list shrinks here but the adapter is told only once, after the loop.
                    videoCleaners.remove(videoCleaner)
                    i++
                }
                selectedVideoCleaners.clear()
                withContext(Dispatchers.Main) {
                    if (!isAdded) return@withContext
                    binding.actvSelectedVideosCount.text = selectedVideoCleaners.size.toString() + " " + getString(R.string.videos_selected)
                    binding.acbDelete.isEnabled = selectedVideoCleaners.isNotEmpty()
                    adapter.notifyDataSetChanged()
                }
                withContext(Dispatchers.Main){
                    if (!isAdded) return@withContext
                    Toast.makeText(activity, R.string.files_deleted_successfully, Toast.LENGTH_SHORT).show()
                    binding.tvEmptyId.visibility = if (videoCleaners.isNotEmpty()) View.GONE else View.VISIBLE
                    // Stores the success message in VirusDetectUtils.fragment_Value before passing
                    // this activity and the "DeepVideosFragment" tag to
                    // CommonUtils.deleteAnimationDialog.
                    VirusDetectUtils.fragment_Value = resources.getString(R.string.video_delete_successfully)
                    CommonUtils.deleteAnimationDialog(
                        activity,
                        "DeepVideosFragment"
                    )
                }
            }
        }
        // Both actions are wired before the dialog opens; cancelling it leaves the selection as it
        // was.
        dialogDelete?.show()
    }


    /**
     * Returns as soon as the work is started; the Deferred from async is never awaited, so callers
     * go on before the row or the file is gone.
     */
    fun deleteFileFromMediaStore(contentResolver: ContentResolver, file: File) {
        CoroutineScope(Dispatchers.Default).async {
            val filePath = try {
                // The canonical path resolves links and relative parts; if it cannot be resolved,
                // the absolute path is used.
                file.canonicalPath
            } catch (e: Exception) {
                file.absolutePath
            }
            // The Files table of the external volume holds rows for all media types, so the row is
            // matched by its DATA path alone.
            val contentUri = MediaStore.Files.getContentUri("external")
            CoroutineScope(Dispatchers.Default).launch {
                // Delete the file using the determined path
                val result = try {
                    // Returns the number of rows removed, 0 when no row has this path.
                    contentResolver.delete(
                        contentUri,
                        MediaStore.MediaColumns.DATA + "=?",
                        arrayOf(filePath)
                    )
                } catch (e: SecurityException) {
                    // The resolver refuses the row of a file this app does not own; the file itself is
                    // still deleted below, with the all-files access that deep clean asks for.
                    -1
                }
                if (result == 0) {
                    // If the result is 0, the file may not have been found in the MediaStore.
                    // Try again with the absolutePath in case there was an issue with the canonical path.
                    val absolutePath = file.absolutePath
                    // The retry runs only when the two paths differ; with equal paths it would
                    // repeat the same query.
                    if (absolutePath != filePath) {
                        contentResolver.delete(
                            contentUri,
                            MediaStore.MediaColumns.DATA + "=?",
                            arrayOf(absolutePath)
                        )
                    }
                }

                // Remove the file itself if it is still on disk
                if (file.exists()) {
                    // The file is removed from disk whatever the MediaStore result was, including
                    // -1 from a SecurityException.
                    file.delete()
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any open dialog so that neither window outlives the fragment.
        dialogDelete?.dismiss()
        deleteLoadingDialog?.dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an Activity context is stored; with any other context the field stays unset and its
        // first use throws.
        if (context is Activity) {
            activity = context
        }
    }


}
