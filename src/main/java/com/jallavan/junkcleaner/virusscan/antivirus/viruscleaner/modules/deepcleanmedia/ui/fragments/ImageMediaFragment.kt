/*
 * Lists the device's images from the media store in a three-column grid, largest first, and lets
 * the user pick some and remove them. Removal either copies each file into a private Trash folder
 * first or deletes it outright. Rows flow from the query in findImages into imageCleaners, which
 * the adapter shows; taps come back through onClick, which keeps selectedImageCleaners in step
 * with each item's isSelected flag. The delete button opens confirmDeleteDialog, whose two actions
 * walk the selection, call deleteFileFromMediaStore for each file, drop it from imageCleaners,
 * then clear the selection and refresh the empty-state, list and button visibility. onAttach must
 * run first, since every step reads activity.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.ui.fragments

import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.DialogDeleteLoadingBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.DialogMoveToTrashBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FragmentDeepMediaForAllBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.adapters.DeepCleanImageAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.model.ImageCleaner
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.ItemDecorationCleaner
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registered with the adapter as its click listener, so selection changes from grid cells arrive
 * in onClick.
 */
class ImageMediaFragment : Fragment(), DeepCleanImageAdapter.OnClickListener {

    private val TAG = "_ImageMediaFragment_"
    lateinit var binding: FragmentDeepMediaForAllBinding
    /**
     * Set only in onAttach, and only when the context is an Activity; otherwise any later read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity
    /**
     * Handed to the adapter in findImages; removals here show in the grid once
     * notifyDataSetChanged runs.
     */
    val imageCleaners = ArrayList<ImageCleaner>()
    /**
     * Items the user has ticked, each also present in imageCleaners; emptied at the end of either
     * delete action.
     */
    val selectedImageCleaners = ArrayList<ImageCleaner>()
    lateinit var adapter: DeepCleanImageAdapter
    private lateinit var mLayoutManager: GridLayoutManager
    private lateinit var dialogDelete: Dialog
    /**
     * Non-cancelable progress dialog of the move-to-trash action, dismissed when that action ends
     * or in onDestroy.
     */
    lateinit var deleteLoadingDialog: Dialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates from the attached activity, which onAttach has set by this point in the
        // lifecycle.
        binding = FragmentDeepMediaForAllBinding.inflate(LayoutInflater.from(activity), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * The state comes from the item's own isSelected flag, not the isSelected argument; the
     * contains checks keep the list free of duplicates, so an item reported as selected twice is
     * added once.
     */
    override fun onClick(imageCleaner: ImageCleaner, isSelected: Boolean) {
        if (imageCleaner.isSelected && !selectedImageCleaners.contains(imageCleaner)) {
            selectedImageCleaners.add(imageCleaner)
        } else if (!imageCleaner.isSelected && selectedImageCleaners.contains(imageCleaner)) {
            selectedImageCleaners.remove(imageCleaner)
        }
        // With nothing selected the count label is hidden but keeps its space, and the delete
        // button is disabled.
        binding.actvSelectedVideosCount.visibility =
            if (selectedImageCleaners.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        binding.acbDelete.isEnabled = selectedImageCleaners.isNotEmpty()
        binding.actvSelectedVideosCount.text =
            selectedImageCleaners.size.toString() + " " + getString(R.string.images_selected)
    }

    private fun initViews() {
        binding.mainTV.text = activity.resources.getString(R.string.delete_images)
        binding.loadingPB.visibility = View.VISIBLE
        // This layout manager is replaced by a fresh three-column one when findImages sets the
        // adapter.
        mLayoutManager = GridLayoutManager(activity, 3)
        binding.videoMediaRV.apply {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = mLayoutManager
            animate()
            addItemDecoration(
                ItemDecorationCleaner(
                    activity, ContextCompat.getColor(activity, R.color.blue_A700), 0.8f
                )
            )
        }
        // The query itself runs on the main thread after a one-second pause; the progress bar
        // shown above stays visible until it finishes.
        CoroutineScope(Dispatchers.IO).launch {
            setupListener()
            delay(1000)
            withContext(Dispatchers.Main) {
                findImages()
                binding.loadingPB.visibility = View.INVISIBLE
            }
        }
    }

    fun findImages() {
        imageCleaners.clear()
        val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.TITLE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_TAKEN
        )
        try {
            // A null cursor makes the !! throw, and the catch below turns that into the
            // empty-state view. Rows arrive ordered by the SIZE column, but they are sorted again
            // numerically below.
            val cursor: Cursor =
                activity.contentResolver.query(uri, projection, null, null, MediaStore.Images.Media.SIZE + " DESC")!!
            val sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            while (cursor.moveToNext()) {
                // Indexes 0 and 1 follow the projection order, DATA then TITLE; null values fall
                // back to the unknown string.
                val imagePath = cursor.getString(0) ?: getString(R.string.unknown)
                val unknown = cursor.getString(1) ?: getString(R.string.unknown)
                val size = cursor.getString(sizeIndex) ?: getString(R.string.unknown)
                val dateTimeIndex =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN)
                val dateTimeImage = cursor.getLong(dateTimeIndex)
                val imageCleaner = ImageCleaner(imagePath, unknown, false, size, dateTimeImage)
                imageCleaners.add(imageCleaner)
            }
            cursor.close()
            // A size that is not numeric, such as the "unknown" fallback, sorts as 0. Ascending
            // sort followed by reverse gives largest first: sizes "900", "12000" and "50" end up
            // as 12000, 900, 50.
            imageCleaners.sortBy {
                it.size.toLongOrNull() ?: 0L
            }
            imageCleaners.reverse()
            // A new adapter is built on every call and is given imageCleaners itself.
            adapter = DeepCleanImageAdapter(activity, imageCleaners, this)
            binding.videoMediaRV.adapter = adapter
            binding.videoMediaRV.layoutManager = GridLayoutManager(activity, 3)
            binding.tvEmptyId.text = activity.resources.getString(R.string.no_images_content_found)
            binding.tvEmptyId.visibility =
                if (imageCleaners.isEmpty()) View.VISIBLE else View.GONE
            binding.mainLL.visibility =
                if (imageCleaners.isNotEmpty()) View.VISIBLE else View.GONE
            binding.acbDelete.visibility =
                if (imageCleaners.isNotEmpty()) View.VISIBLE else View.GONE
            // With 42 images the label holds the found text, two spaces, 42, a comma, a space and
            // the hint.
            binding.actvSelectedVideos.text =
                activity.resources.getString(R.string.found) +
                        "  " + imageCleaners.size + ", " +
                        activity.resources.getString(R.string.you_can_delete_the_unnecessary_ones)
        } catch (e: Exception) {
            // The visibility rules below mirror the success path and go by whatever rows were read
            // before the failure.
            Log.e(TAG, "findImages: ${e.message}", e)
            binding.tvEmptyId.visibility =
                if (imageCleaners.isEmpty()) View.VISIBLE else View.GONE
            binding.mainLL.visibility =
                if (imageCleaners.isNotEmpty()) View.VISIBLE else View.GONE
            binding.acbDelete.visibility =
                if (imageCleaners.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun setupListener() {
        binding.apply {
            acbDelete.setOnClickListener {
                confirmDeleteDialog()
            }
        }
    }

    private fun confirmDeleteDialog() {
        // Trash lives under the app's private files directory and is created on every open; mkdirs
        // and mkdir leave an existing folder as it is.
        val path = activity.filesDir
        val letDirectory = File(path, "Trash")
        letDirectory.mkdirs()
        letDirectory.mkdir()
        val deleteBinding = DialogMoveToTrashBinding.inflate(layoutInflater)
        dialogDelete = MaterialAlertDialogBuilder(activity).setView(deleteBinding.root).setCancelable(true).create()
        dialogDelete.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Move to trash: each selected file is copied into Trash, with progress written to the
        // loading dialog's views, before its media store row and file are removed.
        deleteBinding.acbMoveToTrash.setOnClickListener {
            dialogDelete.dismiss()
            val deleteLoadingBinding = DialogDeleteLoadingBinding.inflate(layoutInflater)
            deleteLoadingDialog = MaterialAlertDialogBuilder(activity).setView(deleteLoadingBinding.root).setCancelable(false).create()
            deleteLoadingDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            deleteLoadingDialog.show()
            // Work runs off the main thread; each list removal and adapter refresh switches back
            // to Main because the adapter reads imageCleaners.
            CoroutineScope(Dispatchers.Default).launch {
                for (imageCleaner in selectedImageCleaners) {
                    val file = File(imageCleaner.path)
                    CommonUtils.copyFile(file.path, letDirectory.path, deleteLoadingBinding.actvPercentage, deleteLoadingBinding.actvName)
                    deleteFileFromMediaStore(activity.contentResolver, file)
                    withContext(Dispatchers.Main) {
                        imageCleaners.remove(imageCleaner)
                        adapter.notifyDataSetChanged()
                    }
                }
                selectedImageCleaners.clear()
                withContext(Dispatchers.Main) {
                    if (!isAdded) return@withContext
                    binding.actvSelectedVideosCount.text =
                        selectedImageCleaners.size.toString() + " " + getString(R.string.images_selected)
                    binding.acbDelete.isEnabled = selectedImageCleaners.isNotEmpty()
                    adapter.notifyDataSetChanged()
                }
                // The short pause comes before the final visibility update and the dismissal of
                // the loading dialog.
                delay(100)
                withContext(Dispatchers.Main) {
                    binding.actvSelectedVideosCount.visibility =
                        if (selectedImageCleaners.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                    binding.tvEmptyId.visibility =
                        if (imageCleaners.isEmpty()) View.VISIBLE else View.GONE
                    binding.mainLL.visibility =
                        if (imageCleaners.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.acbDelete.visibility =
                        if (imageCleaners.isNotEmpty()) View.VISIBLE else View.GONE
                    deleteLoadingDialog.dismiss()
                }
            }
        }
        // Plain delete keeps no copy; a toast and the shared delete animation follow.
        deleteBinding.acbDelete.setOnClickListener {
            dialogDelete.dismiss()
            // deleteFileFromMediaStore returns at once, so items leave imageCleaners without
            // waiting for the row or file to go.
            CoroutineScope(Dispatchers.Main).launch {
                for (imageCleaner in selectedImageCleaners) {
                    val file = File(imageCleaner.path)
                    deleteFileFromMediaStore(activity.contentResolver, file)
                    imageCleaners.remove(imageCleaner)
                }
                selectedImageCleaners.clear()
                withContext(Dispatchers.Main) {
                    if (!isAdded) return@withContext
                    binding.actvSelectedVideosCount.text =
                        selectedImageCleaners.size.toString() + " " + getString(R.string.images_selected)
                    binding.acbDelete.isEnabled = selectedImageCleaners.isNotEmpty()
                    adapter.notifyDataSetChanged()
                }
                withContext(Dispatchers.Main) {
                    if (!isAdded) return@withContext
                    Toast.makeText(
                        activity,
                        R.string.files_deleted_successfully,
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.tvEmptyId.visibility =
                        if (imageCleaners.isEmpty()) View.VISIBLE else View.GONE
                    binding.mainLL.visibility =
                        if (imageCleaners.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.acbDelete.visibility =
                        if (imageCleaners.isNotEmpty()) View.VISIBLE else View.GONE
                    VirusDetectUtils.fragment_Value = resources.getString(R.string.image_deleted)
                    CommonUtils.deleteAnimationDialog(activity, "DeepImagesFragment")
                }
            }
        }
        dialogDelete.show()
    }

    /**
     * Returns before the work is done: the deletion runs in a new Default-dispatcher scope and its
     * Deferred is not kept, so callers cannot learn the outcome.
     */
    fun deleteFileFromMediaStore(contentResolver: ContentResolver, file: File) {
        CoroutineScope(Dispatchers.Default).async {
            // The canonical form resolves symbolic links and dot segments; on IOException the
            // absolute path is used instead.
            val canonicalPath: String = try {
                file.canonicalPath
            } catch (e: IOException) {
                file.absolutePath
            }
            val uri = MediaStore.Files.getContentUri("external")
            val contentResolver = contentResolver
            val result = try {
                // The selection matches the DATA column exactly; delete returns the number of
                // removed rows, 0 when none matched.
                contentResolver.delete(uri, MediaStore.MediaColumns.DATA + "=?", arrayOf(canonicalPath))
            } catch (e: SecurityException) {
                // The resolver refuses the row of a file this app does not own; the file itself is
                // still deleted below, with the all-files access that deep clean asks for.
                -1
            }
            // No row matched the canonical path, so retry with the absolute path
            if (result == 0) {
                val absolutePath = file.absolutePath
                // When both forms are equal, a second query would match nothing new, so it is
                // skipped; a path reached through a symbolic link gives two different strings and
                // gets both tries.
                if (absolutePath != canonicalPath) {
                    contentResolver.delete(uri, MediaStore.MediaColumns.DATA + "=?", arrayOf(absolutePath))
                }
            }
            // The file is deleted whether or not a row was removed, so a missing media store entry
            // still leaves no file behind.
            if (file.exists()) {
                file.delete()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) activity = context
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized checks avoid an UninitializedPropertyAccessException when a dialog was
        // never opened.
        if (this::dialogDelete.isInitialized)
            dialogDelete.dismiss()
        if (this::deleteLoadingDialog.isInitialized)
            deleteLoadingDialog.dismiss()
    }
}
