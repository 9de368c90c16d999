/*
 * Lists the audio files that the media store reports, largest first, and lets the user delete a
 * chosen subset, either after copying each file into a private Trash folder or outright. onAttach
 * stores the host Activity, and onCreateView, the query and the dialogs all read it, so attaching
 * must come first. onViewCreated runs initViews, which fills audioCleaners through findAudios,
 * builds the adapter and then wires the delete button. The adapter reports each tick to onClick,
 * which keeps selectedAudioCleaners and the count label in step. The confirm dialog then walks
 * that selection, removes each item from audioCleaners and the media store, and refreshes the
 * empty-state views.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.ui.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.DialogDeleteLoadingBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.DialogMoveToTrashBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FragmentDeepMediaForAllBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.adapters.DeepCleanAudioAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.model.AudiosCleaner
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioMediaFragment : Fragment(), DeepCleanAudioAdapter.OnClickListener {
    /**
     * Backing list passed to the adapter by reference, so removals here appear once
     * notifyDataSetChanged is called.
     */
    val audioCleaners = ArrayList<AudiosCleaner>()
    /**
     * Items in the order the user ticked them; both delete paths remove each one from
     * audioCleaners and then clear this list.
     */
    val selectedAudioCleaners = arrayListOf<AudiosCleaner>()
    lateinit var adapter: DeepCleanAudioAdapter
    lateinit var binding: FragmentDeepMediaForAllBinding
    /**
     * Set only in onAttach, and only when the context is an Activity; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity
    lateinit var deleteLoadingDialog: Dialog
    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    private val TAG = "AudiosActivityTag"
    private lateinit var dialogDelete: Dialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the attached Activity rather than the supplied inflater, so it depends on
        // onAttach having already run.
        binding = FragmentDeepMediaForAllBinding.inflate(LayoutInflater.from(activity), container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.mainTV.text = activity.resources.getString(R.string.delete_audios)
        // findAudios runs synchronously before the coroutine starts, so this bar is hidden about
        // one second after the list is already filled.
        binding.loadingPB.visibility = View.VISIBLE
        mLayoutManager = LinearLayoutManager(activity)
        binding.videoMediaRV.setLayoutManager(mLayoutManager)
        binding.videoMediaRV.animate()
        findAudios()
        CoroutineScope(Dispatchers.IO).launch {
            setupListener()
            delay(1000)
            withContext(Dispatchers.Main) {
                binding.loadingPB.visibility = View.INVISIBLE
            }
        }
    }

    private fun setupListener() {
        // Each tap builds a fresh confirmation dialog, which replaces the one held in
        // dialogDelete.
        binding.acbDelete.setOnClickListener { v: View? -> confirmDeleteDialog() }
    }

    @SuppressLint("SetTextI18n")
    private fun confirmDeleteDialog() {
        // Trash lives under the app's internal files directory; mkdirs creates it with any
        // parents, and the following mkdir only returns false once it exists.
        val filesDir = activity.filesDir
        val safeFilesDir = File(filesDir,"Trash")
        safeFilesDir.mkdirs()
        safeFilesDir.mkdir()
        val dialogDeleteBinding = DialogMoveToTrashBinding.inflate(layoutInflater)
        dialogDelete = MaterialAlertDialogBuilder(activity)
            .setView(dialogDeleteBinding.getRoot())
            .setCancelable(true)
            .create()
        // A colour int of 0 is fully transparent, so only the inflated layout's own background
        // shows.
        dialogDelete.getWindow()?.setBackgroundDrawable(ColorDrawable(0))
        // Move-to-trash path: for each selected file, this path copies it with the loading dialog
        // showing progress, then deletes it.
        dialogDeleteBinding.acbMoveToTrash.setOnClickListener {
            dialogDelete.dismiss()
            val loadingBinding = DialogDeleteLoadingBinding.inflate(layoutInflater)
            deleteLoadingDialog = MaterialAlertDialogBuilder(activity)
                .setView(loadingBinding.getRoot())
                .setCancelable(false)
                .create()
            deleteLoadingDialog.getWindow()?.setBackgroundDrawable(ColorDrawable(0))
            deleteLoadingDialog.show()
            CoroutineScope(Dispatchers.Default).launch {
                // The bound is read once, when the loop starts, and selectedAudioCleaners is
                // cleared only after the loop ends.
                for (i in 0 until selectedAudioCleaners.size) {
                    val Video = selectedAudioCleaners[i]
                    val file = File(Video.path)
                    // Receives the source path, the Trash folder path and the dialog's percentage
                    // and name views, and runs before the media-store delete of the same file.
                    CommonUtils.copyFile(
                        file.getPath(),
                        safeFilesDir.path,
                        loadingBinding.actvPercentage,
                        loadingBinding.actvName
                    )
                    deleteFileFromMediaStore(activity.contentResolver, file)
                    // The shared list and the adapter are touched only on the main thread, one
                    // item per pass, so rows disappear as the loop advances.
                    withContext(Dispatchers.Main) {
                        audioCleaners.remove(Video)
                        adapter.notifyDataSetChanged()
                    }
                }
                selectedAudioCleaners.clear()
                withContext(Dispatchers.Main) {
                    // The copy can outlast the fragment; without a context, getString would throw
                    // IllegalStateException.
                    if (!isAdded) return@withContext
                    binding.actvSelectedVideosCount.setText(
                        selectedAudioCleaners.size
                            .toString() + " " + getString(R.string.audios_selected)
                    )
                    binding.acbDelete.isEnabled = selectedAudioCleaners.isNotEmpty()
                    adapter.notifyDataSetChanged()
                }
                delay(100)
                withContext(Dispatchers.Main) {
                    binding.actvSelectedVideosCount.visibility =
                        if (selectedAudioCleaners.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                    // Example: deleting 3 of 3 items leaves audioCleaners empty, so the empty text
                    // shows and the list container and delete button are gone.
                    binding.tvEmptyId.visibility =
                        if (audioCleaners.isEmpty()) View.VISIBLE else View.GONE
                    binding.tvEmptyId.setText(activity.resources.getString(R.string.no_audio_content_found))
                    binding.mainLL.visibility =
                        if (audioCleaners.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.acbDelete.visibility =
                        if (audioCleaners.isEmpty()) View.GONE else View.VISIBLE
                    // Dismissed only after the final view state is set.
                    deleteLoadingDialog.dismiss()
                }
            }
        }
        // Direct delete path: no copy. Each deleteFileFromMediaStore call returns at once, because
        // its work is launched on the Default dispatcher.
        dialogDeleteBinding.acbDelete.setOnClickListener { v: View? ->
            dialogDelete.dismiss()
            CoroutineScope(Dispatchers.Main).launch {
                for (i in 0 until selectedAudioCleaners.size) {
                    val Audio = selectedAudioCleaners[i]
                    val file = File(Audio.path)
                    deleteFileFromMediaStore(activity.contentResolver, file)
                    audioCleaners.remove(Audio)
                }
                selectedAudioCleaners.clear()
                withContext(Dispatchers.Main) {
                    if (!isAdded) return@withContext
                    binding.actvSelectedVideosCount.setText(
                        selectedAudioCleaners.size
                            .toString() + " " + getString(R.string.audios_selected)
                    )
                    binding.acbDelete.isEnabled = selectedAudioCleaners.isNotEmpty()
                    adapter.notifyDataSetChanged()
                }
                withContext(Dispatchers.Main) {
                    if (!isAdded) return@withContext
                    Toast.makeText(
                        activity,
                        R.string.files_deleted_successfully,
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.tvEmptyId.setText(activity.resources.getString(R.string.no_audio_content_found))
                    binding.tvEmptyId.visibility =
                        if (audioCleaners.isEmpty()) View.VISIBLE else View.GONE
                    binding.mainLL.visibility =
                        if (audioCleaners.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.acbDelete.visibility =
                        if (audioCleaners.isEmpty()) View.GONE else View.VISIBLE
                    // Stores a message in the shared VirusDetectUtils.fragment_Value before
                    // showing the delete animation with the "DeepAudiosFragments" tag.
                    VirusDetectUtils.fragment_Value = resources.getString(R.string.audio_deleted)
                    CommonUtils.deleteAnimationDialog(activity, "DeepAudiosFragments")
                }
            }
        }
        dialogDelete.show()
    }

    /**
     * Returns immediately. In the background it deletes the media-store row whose _data equals the
     * file's canonical path, retries with the absolute path when no row matched, then removes the
     * file from disk if it still exists.
     */
    fun deleteFileFromMediaStore(contentResolver: ContentResolver, file: File) {
        CoroutineScope(Dispatchers.Default).async {
            var filePath: String?
            try {
                // The canonical path resolves ".." segments and symbolic links; when that
                // resolution throws, the absolute path is used.
                filePath = file.getCanonicalPath()
            } catch (e: IOException) {
                filePath = file.absolutePath
            }
            // The Files table of the external volume covers every indexed file, not just audio, so
            // the row matches by path alone.
            val uri = MediaStore.Files.getContentUri("external")
            CoroutineScope(Dispatchers.Default).launch {
                val result = try {
                    // delete returns the number of rows removed; 0 leads to the retry below, while
                    // the -1 from the catch skips it.
                    contentResolver.delete(uri, "_data=?", arrayOf(filePath))
                } catch (e: SecurityException) {
                    // The resolver refuses the row of a file this app does not own; the file itself is
                    // still deleted below, with the all-files access that deep clean asks for.
                    -1
                }
                // No row matched the canonical path; retry with the absolute path
                if (result == 0) {
                    val absolutePath = file.absolutePath
                    // When both path forms are equal, the same query has already matched nothing,
                    // so no second call is made.
                    if (absolutePath != filePath) {
                        contentResolver.delete(uri, "_data=?", arrayOf(absolutePath))
                    }
                }
                // The file is deleted whatever the row count was, so a missing index entry does
                // not keep the file on disk.
                if (file.exists()) {
                    file.delete()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun findAudios() {
        // Cleared first so a repeat call does not duplicate entries.
        audioCleaners.clear()
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_ADDED
        )
        try {
            // No selection, so every audio row is returned, pre-ordered by SIZE descending.
            val cursor = activity.contentResolver.query(
                uri,
                projection,
                null,
                null,
                MediaStore.Audio.Media.SIZE + " DESC"
            )
            // A null cursor throws here and lands in the catch below, which leaves the empty state
            // showing.
            val sizeColumn = cursor!!.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
            while (cursor.moveToNext()) {
                // Indices 0 to 3 follow the projection order: DATA, TITLE, ALBUM, ARTIST. Null
                // values become the "unknown" string.
                val data = cursor.getString(0) ?: getString(R.string.unknown)
                val title = cursor.getString(1) ?: getString(R.string.unknown)
                val album = cursor.getString(2) ?: getString(R.string.unknown)
                val artist = cursor.getString(3) ?: getString(R.string.unknown)
                // Size is kept as text; a null becomes the "unknown" placeholder, which the sort
                // below treats as 0.
                val size = cursor.getString(sizeColumn) ?: getString(R.string.unknown)
                val dateAdded =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED))
                val audiosCleaners = AudiosCleaner(data, title, album, artist, false, size, dateAdded)
                audioCleaners.add(audiosCleaners)
            }
            cursor.close()
            // Sorts ascending by numeric size, then reverses to put the largest first. Example:
            // "900", "10000" and a non-numeric value sort to [0, 900, 10000] and then reverse to
            // [10000, 900, 0].
            audioCleaners.sortWith(Comparator { first: AudiosCleaner, second: AudiosCleaner ->
                (first.size.toLongOrNull() ?: 0L).compareTo(second.size.toLongOrNull() ?: 0L)
            })
            audioCleaners.reverse()
            // The adapter shares this list instance and reports ticks back to this fragment's
            // onClick.
            adapter = DeepCleanAudioAdapter(activity, audioCleaners, this)
            binding.videoMediaRV.setAdapter(adapter)
            binding.tvEmptyId.visibility = if (audioCleaners.isEmpty()) View.VISIBLE else View.GONE
            binding.tvEmptyId.setText(activity.resources.getString(R.string.no_audio_content_found))
            binding.mainLL.visibility = if (audioCleaners.isNotEmpty()) View.VISIBLE else View.GONE
            binding.acbDelete.visibility =
                if (audioCleaners.isNotEmpty()) View.VISIBLE else View.GONE
            // The label reads the "found" text, the item count, and the hint text.
            binding.actvSelectedVideos.setText(
                activity.resources.getString(R.string.found)
                    .toString() + "  " + audioCleaners.size + ", " + activity.resources.getString(R.string.you_can_delete_the_unnecessary_ones)
            )
        } catch (e: Exception) {
            // Any failure is logged, for example a null cursor or a missing column; the views then
            // reflect whatever rows were added before it.
            Log.e(TAG, "findAudios: " + e.message, e)
            binding.tvEmptyId.visibility = if (audioCleaners.isEmpty()) View.VISIBLE else View.GONE
            binding.tvEmptyId.setText(activity.resources.getString(R.string.no_audio_content_found))
            binding.mainLL.visibility = if (audioCleaners.isNotEmpty()) View.VISIBLE else View.GONE
            binding.acbDelete.visibility =
                if (audioCleaners.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(audiosCleaner: AudiosCleaner, isSelected: Boolean) {
        // Decides from the item's own isSelected flag as set by the adapter; the contains checks
        // stop a repeated report from adding or removing the item twice.
        if (audiosCleaner.isSelected && !selectedAudioCleaners.contains(audiosCleaner)) {
            selectedAudioCleaners.add(audiosCleaner)
        } else if (!audiosCleaner.isSelected && selectedAudioCleaners.contains(audiosCleaner)) {
            selectedAudioCleaners.remove(audiosCleaner)
        }
        // The delete button is enabled only while at least one item is picked.
        if (selectedAudioCleaners.size == 0) {
            binding.acbDelete.isEnabled = false
        } else {
            binding.acbDelete.isEnabled = true
        }
        binding.actvSelectedVideosCount.visibility =
            if (selectedAudioCleaners.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        binding.actvSelectedVideosCount.setText(
            selectedAudioCleaners.size
                .toString() + " " + getString(R.string.audios_selected)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With a non-Activity context, activity stays unset and later reads throw.
        if (context is Activity) activity = context
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialogs exist only once the user has opened the delete flow, so the checks avoid
        // touching uninitialized properties.
        if (this::dialogDelete.isInitialized) {
            dialogDelete.dismiss()
        }
        if (this::deleteLoadingDialog.isInitialized) {
            deleteLoadingDialog.dismiss()
        }
    }
}
