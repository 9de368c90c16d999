/*
 * Lists the files kept in the app's private Trash folder and lets the user permanently delete the
 * chosen entries or restore them. onViewCreated loads the folder into trashFileCleaners, builds
 * the adapter over that same list and wires the two buttons. Item taps come back through
 * onTrashFileClick, which keeps selectedFiles in step with each item's isSelected flag. Confirming
 * either dialog starts a background coroutine that walks selectedFiles, sends each existing file
 * to deleteFileFromMediaStore, drops the entry from trashFileCleaners on the main thread, and
 * finally refreshes the counters, buttons and empty state. Restore first copies each file into a
 * public folder.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.ui.fragments

import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.DialogMediaTrashWarningBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.DialogRestoreLoadingBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FragmentDeepTrashFilesBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.adapters.DeepCleanTrashAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.model.FileTypeCleaner
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.model.TrashFileCleaner
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registered as the adapter's click listener, so every selection change arrives through
 * onTrashFileClick.
 */
class TrashMediaFragment : Fragment(), DeepCleanTrashAdapter.OnTrashFileClickListener {

    /**
     * Rebuilt on every Delete tap, so it refers only to the most recent confirmation dialog.
     */
    private lateinit var dialogDelete: Dialog
    private var dialogDeleteLoading: Dialog? = null

    /**
     * Both restore dialogs are created only after button taps, which is why onDestroy checks
     * isInitialized before dismissing them.
     */
    private lateinit var dialogRestore: Dialog
    lateinit var dialogRestoreLoading: Dialog

    /**
     * Assigned in onCreateView; every view update in this class goes through it.
     */
    lateinit var binding: FragmentDeepTrashFilesBinding
    lateinit var adapter: DeepCleanTrashAdapter
    /**
     * Set in onAttach and used for the inflater, resources, content resolver and dialog builders.
     */
    lateinit var activity: Activity

    /**
     * Mutated only on the main thread, where the adapter reads it, and each removal is followed
     * by notifyDataSetChanged.
     */
    val trashFileCleaners = ArrayList<TrashFileCleaner>()
    /**
     * Holds the entries the adapter reports as selected; the delete and restore loops remove these
     * same entries from trashFileCleaners.
     */
    val selectedFiles = ArrayList<TrashFileCleaner>()

    /**
     * App-private folder under filesDir whose contents make up the trash list.
     */
    private lateinit var safeStorage: File
    /**
     * Public folder that restored copies are written into.
     */
    lateinit var storage: File


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentDeepTrashFilesBinding.inflate(LayoutInflater.from(activity), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the adapter and the counters built in setupRecyclerView read
        // trashFileCleaners, so the list must be loaded first.
        initTrashFiles()
        setupRecyclerView()
        setUpListeners()
    }

    private fun initTrashFiles() {
        // Clearing the selection here makes the counter start at 0 and leaves both action buttons
        // disabled until a tap.
        selectedFiles.clear()
        // Without the EXTERNAL_STORAGE variable the external storage directory is used. mkdirs
        // already creates the final folder; the following mkdir
        // only returns false.
        storage = File(System.getenv("EXTERNAL_STORAGE") ?: android.os.Environment.getExternalStorageDirectory().path, "Ultra Phone Cleaner/Restored Files")
        storage.mkdirs()
        storage.mkdir()

        safeStorage = File(activity.filesDir, "Trash")
        safeStorage.mkdirs()
        safeStorage.mkdir()
        // The list is cleared first, so a recreated view lists each trash entry only once.
        trashFileCleaners.clear()
        // The loaded entries become the adapter's backing list, so later removals from this list
        // are what the user sees disappear.
        trashFileCleaners.addAll(CommonUtils.findFilesAndFolders(safeStorage))
    }

    /**
     * With three trash entries, the header reads "Found  3, ...", the empty label is hidden and
     * the button row is shown. The buttons still stay disabled because nothing is selected yet.
     */
    private fun setupRecyclerView() {
        adapter = DeepCleanTrashAdapter(activity, trashFileCleaners, this)
        binding.actvSelectedVideosCount.text =
            "${selectedFiles.size} ${getString(R.string.files_selected)}"
        binding.videoMediaRV.setHasFixedSize(true)
        binding.videoMediaRV.layoutManager = LinearLayoutManager(activity)
        binding.videoMediaRV.itemAnimator = null
        binding.videoMediaRV.adapter = adapter

        binding.tvEmptyId.text = activity.resources.getString(R.string.no_trash_content_found)
        binding.actvSelectedVideos.text =
            activity.resources.getString(R.string.found) + "  " + trashFileCleaners.size + ", " + activity.resources.getString(R.string.you_can_delete_the_unnecessary_ones)

        binding.tvEmptyId.visibility = if (trashFileCleaners.isEmpty()) View.VISIBLE else View.GONE
        binding.buttonLL.visibility = if (trashFileCleaners.isEmpty()) View.GONE else View.VISIBLE
        binding.acbDelete.isEnabled = selectedFiles.isEmpty().not()
        binding.acbRestore.isEnabled = selectedFiles.isEmpty().not()
        binding.mainLL.visibility = if (trashFileCleaners.isEmpty().not()) View.VISIBLE else View.GONE
    }

    private fun setUpListeners() {
        binding.acbDelete.setOnClickListener {
            confirmDeleteDialog()
        }
        binding.acbRestore.setOnClickListener {
            confirmRestoreDialog()
        }
    }

    /**
     * Builds a fresh dialog on each tap. It cannot be cancelled from outside, so the user must
     * press Cancel or Delete.
     */
    private fun confirmDeleteDialog() {
        val dialogBinding = DialogMediaTrashWarningBinding.inflate(layoutInflater)
        dialogDelete = MaterialAlertDialogBuilder(activity)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .create()

        dialogDelete.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.acbCancel.setOnClickListener {
            dialogDelete.dismiss()
        }

        dialogBinding.acbDelete.setOnClickListener {
            dialogDelete.dismiss()
            // The job is not tied to the fragment's lifecycle. It keeps running after the fragment
            // is gone, but skips the final UI update once the fragment is detached.
            CoroutineScope(Dispatchers.Default).launch {
                // Each entry is taken off the visible list right after its file is handled, so the
                // list shrinks one item at a time.
                for (i in 0 until selectedFiles.size) {
                    val trashFileCleaner = selectedFiles[i]

                    // If the file is already missing, only its list entry is removed.
                    if (trashFileCleaner.file.exists()) {
                        val contentResolver = activity.contentResolver
                        deleteFileFromMediaStore(contentResolver, trashFileCleaner.file)
                    }
                    withContext(Dispatchers.Main) {
                        trashFileCleaners.remove(trashFileCleaner)
                        adapter.notifyDataSetChanged()
                    }
                }

                // Emptied after the loop so the counter below shows 0 selected.
                selectedFiles.clear()
                withContext(Dispatchers.Main){
                    if (!isAdded) return@withContext
                    CommonUtils.deleteAnimationDialog(activity,"DeepTrashFragments")
                    adapter.notifyDataSetChanged()
                    binding.actvSelectedVideosCount.text =
                        "${selectedFiles.size} ${getString(R.string.files_selected)}"
                    binding.tvEmptyId.visibility =
                        if (trashFileCleaners.isEmpty()) View.VISIBLE else View.GONE
                    binding.acbDelete.isEnabled = trashFileCleaners.isEmpty().not()
                    binding.acbRestore.isEnabled = trashFileCleaners.isEmpty().not()
                    binding.mainLL.visibility =
                        if (trashFileCleaners.isEmpty().not()) View.VISIBLE else View.GONE
                    binding.buttonLL.visibility =
                        if (trashFileCleaners.isEmpty()) View.GONE else View.VISIBLE
                }

            }
        }

        dialogDelete.show()
    }

    /**
     * Removes the MediaStore row whose DATA column equals the file's path, then deletes the file
     * on disk. The work runs in its own coroutine, so this method returns before either step
     * finishes. The canonical path is tried first, and the absolute path is used if resolving it
     * throws. Example: for /sdcard/a.jpg with canonical path /storage/emulated/0/a.jpg, a first
     * delete that matches 0 rows is retried with /sdcard/a.jpg.
     */
    fun deleteFileFromMediaStore(contentResolver: ContentResolver, file: File) {
        val filePath = try {
            file.canonicalPath
        } catch (e: Exception) {
            file.absolutePath
        }
        // The Files collection on the external volume covers images, audio and video alike, so one
        // query serves every file type.
        val videosUri = MediaStore.Files.getContentUri("external")

        CoroutineScope(Dispatchers.Default).launch {
            val rowsDeleted = contentResolver.delete(
                videosUri,
                MediaStore.Files.FileColumns.DATA + "=?",
                arrayOf(filePath)
            )
            // No row matched the canonical path, so retry with the absolute path
            if (rowsDeleted == 0) {
                val absolutePath = file.absolutePath
                if (absolutePath != filePath) {
                    contentResolver.delete(
                        videosUri,
                        MediaStore.Files.FileColumns.DATA + "=?",
                        arrayOf(absolutePath)
                    )
                }
            }

            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * Reuses the delete warning layout and relabels its confirm button as Restore.
     */
    private fun confirmRestoreDialog() {
        val dialogBinding = DialogMediaTrashWarningBinding.inflate(layoutInflater)
        dialogRestore = MaterialAlertDialogBuilder(activity)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .create()

        dialogRestore.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.acbCancel.setOnClickListener {
            dialogRestore.dismiss()
        }
        dialogBinding.acbDelete.text = activity.resources.getString(R.string.restore)
        dialogBinding.acbDelete.setOnClickListener {
            dialogRestore.dismiss()
            // The percentage and name views of this loading dialog are passed to copyFile for
            // progress output.
            val restoreLoadingBinding = DialogRestoreLoadingBinding.inflate(layoutInflater)
            dialogRestoreLoading = MaterialAlertDialogBuilder(activity)
                .setView(restoreLoadingBinding.root)
                .setCancelable(false)
                .create()
            dialogRestoreLoading.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogRestoreLoading.show()

            CoroutineScope(Dispatchers.Default).launch {
                // Declared outside the loop, so a file whose extension gives no MIME type, or a
                // type outside image, audio and video, keeps the previous file's type. For
                // example, in [a.mp4, b.xyz], b is copied as VideoFile; a first file with an
                // unknown type is copied as ImageFile.
                var srcDataType = FileTypeCleaner.ImageFile
                for (i in 0 until selectedFiles.size) {
                    val file = selectedFiles[i]
                    val mimeType =
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.file.extension)
                    if (mimeType != null) {
                        when {
                            mimeType.startsWith("image/") -> {
                                srcDataType = FileTypeCleaner.ImageFile
                            }

                            mimeType.startsWith("audio/") -> {
                                srcDataType = FileTypeCleaner.AudioFile
                            }

                            mimeType.startsWith("video/") -> {
                                srcDataType = FileTypeCleaner.VideoFile
                            }
                        }
                    }
                    // The copy into storage comes before the trash original is removed, so a
                    // restore amounts to copy, then delete.
                    CommonUtils.copyFile(
                        activity,
                        file.file.path,
                        storage.path,
                        srcDataType,
                        restoreLoadingBinding.actvPercentage,
                        restoreLoadingBinding.actvName
                    )
                    // The original is removed through the same path as a permanent delete, which
                    // also clears any MediaStore row for it.
                    if (file.file.exists()) {
                        val contentResolver = activity.contentResolver
                        deleteFileFromMediaStore(contentResolver, file.file)
                    }
                    withContext(Dispatchers.Main) {
                        trashFileCleaners.remove(file)
                        adapter.notifyDataSetChanged()
                    }
                }

                selectedFiles.clear()
                delay(100)

                withContext(Dispatchers.Main) {
                    // Skips all view work if the fragment was detached while the loop ran.
                    if (!isAdded) return@withContext
                    dialogRestoreLoading.dismiss()
                    adapter.notifyDataSetChanged()
                    binding.actvSelectedVideosCount.text =
                        "${selectedFiles.size} ${getString(R.string.files_selected)}"
                    if (selectedFiles.isNotEmpty()) {
                        binding.actvSelectedVideosCount.visibility = View.VISIBLE
                    } else {
                        binding.actvSelectedVideosCount.visibility = View.INVISIBLE
                    }
                    CommonUtils.deleteAnimationDialog(activity,"DeepTrashRestoreFragments")
                    binding.tvEmptyId.visibility =
                        if (trashFileCleaners.isEmpty()) View.VISIBLE else View.GONE
                    binding.acbDelete.isEnabled = trashFileCleaners.isEmpty().not()
                    binding.acbRestore.isEnabled = trashFileCleaners.isEmpty().not()
                    binding.mainLL.visibility =
                        if (trashFileCleaners.isEmpty().not()) View.VISIBLE else View.GONE
                    binding.buttonLL.visibility =
                        if (trashFileCleaners.isEmpty()) View.GONE else View.VISIBLE
                    // Asks the media scanner to scan the restore folder's path so other apps can
                    // index the copies.
                    MediaScannerConnection.scanFile(
                        activity,
                        arrayOf(storage.path),
                        null,
                        null
                    )
                }
            }
        }

        dialogRestore.show()
    }

    /**
     * Reads the item's own isSelected flag rather than the parameter. It adds an entry only if
     * absent and removes it only if present, so repeated callbacks never duplicate it. Example:
     * tapping two items shows "2 files selected" with both buttons enabled; tapping one of them
     * again drops the count to 1.
     */
    override fun onTrashFileClick(trashFileCleaner: TrashFileCleaner, isSelected: Boolean) {
        if (trashFileCleaner.isSelected && !selectedFiles.contains(trashFileCleaner)) {
            selectedFiles.add(trashFileCleaner)
        } else if (!trashFileCleaner.isSelected && selectedFiles.contains(trashFileCleaner)) {
            selectedFiles.remove(trashFileCleaner)
        }

        if (selectedFiles.isNotEmpty()) {
            binding.actvSelectedVideosCount.visibility = View.VISIBLE
        } else {
            binding.actvSelectedVideosCount.visibility = View.INVISIBLE
        }
        binding.actvSelectedVideosCount.text =
            "${selectedFiles.size} ${getString(R.string.files_selected)}"
        binding.acbDelete.isEnabled = selectedFiles.isEmpty().not()
        binding.acbRestore.isEnabled = selectedFiles.isEmpty().not()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the context is not an Activity, the property stays uninitialized and the first access
        // in onCreateView throws UninitializedPropertyAccessException.
        if (context is Activity) {
            activity = context
        }
    }

    /**
     * Dismisses any dialog still open, so none stays attached to a window after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::dialogDelete.isInitialized) dialogDelete.dismiss()
        dialogDeleteLoading?.dismiss()

        if (::dialogRestore.isInitialized) dialogRestore.dismiss()
        if (::dialogRestoreLoading.isInitialized) dialogRestoreLoading.dismiss()
    }

}
