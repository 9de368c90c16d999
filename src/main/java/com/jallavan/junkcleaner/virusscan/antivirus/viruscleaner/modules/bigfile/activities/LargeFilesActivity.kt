package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.bigfile.activities

import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.ActivityBigFilesBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.BaseActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.bigfile.data.adapters.LargeFileAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.bigfile.data.model.BigFileModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.bigfile.data.model.GetAllMedia
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lists the MediaStore images and videos with size and thumbnail; the checked ones are deleted
 * (file and MediaStore row) and the delete dialog then leads on to the all-features list.
 */
class LargeFilesActivity : BaseActivity() {
    private val binding by lazy { ActivityBigFilesBinding.inflate(layoutInflater) }
    private lateinit var adapter: LargeFileAdapter
    private val bigFiles = ArrayList<BigFileModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        CommonUtils.addToolBarSection(this@LargeFilesActivity, binding.mainTB)
        title = getString(R.string.msg_large_file_clea)
        adapter = LargeFileAdapter(this)
        binding.rvBigfile.layoutManager = LinearLayoutManager(this)
        binding.rvBigfile.adapter = adapter
        binding.selectAllCB.setOnCheckedChangeListener { _, isChecked -> adapter.selectAll(isChecked) }
        binding.tvSelectAll.setOnClickListener { binding.selectAllCB.isChecked = !binding.selectAllCB.isChecked }
        binding.btnClean.setOnClickListener { deleteSelectedFiles() }
        loadFiles()
    }

    /**
     * The MediaStore queries run on IO; the list, the count and the total size are shown on Main.
     */
    private fun loadFiles() {
        lifecycleScope.launch {
            // getAllMedia runs on IO. Everything after this line is back on the main thread, where
            // views may be touched.
            val list = withContext(Dispatchers.IO) { GetAllMedia.getAllMedia(this@LargeFilesActivity) }
            bigFiles.clear()
            bigFiles.addAll(list)
            // The adapter draws the submitted list and writes checkbox changes into the updated
            // one, so both get the same items.
            adapter.submitList(ArrayList(bigFiles))
            adapter.update(bigFiles)
            binding.tvAllFile.text = "${getString(R.string.found)} ${bigFiles.size}"
            binding.tvAllSize.text = GetAllMedia.getTotalSizeAsString(bigFiles)
            // An empty result shows the empty message and hides the list, the select-all row and
            // the clean button. Otherwise the reverse holds.
            binding.noVideoFoundLL.visibility = if (bigFiles.isEmpty()) View.VISIBLE else View.GONE
            binding.tvEmptyId.text = getString(R.string.no_large_files_found)
            binding.tvEmptyId.visibility = if (bigFiles.isEmpty()) View.VISIBLE else View.GONE
            binding.rvBigfile.visibility = if (bigFiles.isEmpty()) View.GONE else View.VISIBLE
            binding.selectAllLL.visibility = if (bigFiles.isEmpty()) View.GONE else View.VISIBLE
            binding.btnClean.visibility = if (bigFiles.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Deletes each checked file's MediaStore row and the file itself off the main thread, marks
     * the large-files card done and plays the delete dialog. Nothing happens while none is checked.
     */
    private fun deleteSelectedFiles() {
        // selected is a snapshot taken now. Later checkbox changes do not alter what this run
        // deletes.
        val selected = bigFiles.filter { it.isCheck }
        if (selected.isEmpty()) return
        // Disabled so a second tap cannot start a second delete while this one runs.
        binding.btnClean.isEnabled = false
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                for (bigFile in selected) {
                    val file = File(bigFile.path)
                    // Removes the MediaStore row whose DATA column equals the absolute path. The
                    // number of rows deleted is not checked.
                    contentResolver.delete(
                        MediaStore.Files.getContentUri("external"),
                        MediaStore.MediaColumns.DATA + "=?",
                        arrayOf(file.absolutePath)
                    )
                    // The file is deleted only if it still exists. The results of both deletes are
                    // ignored, and the item leaves the list either way.
                    if (file.exists()) file.delete()
                }
            }
            // Removes by equality. The set only speeds up the lookup.
            bigFiles.removeAll(selected.toSet())
            adapter.submitList(ArrayList(bigFiles))
            adapter.update(bigFiles)
            binding.tvAllFile.text = "${getString(R.string.found)} ${bigFiles.size}"
            binding.tvAllSize.text = GetAllMedia.getTotalSizeAsString(bigFiles)
            // Marks the large-files card done under the key "LargeFilesMCV".
            SharedPref.setBoolean(this@LargeFilesActivity, "LargeFilesMCV", true)
            CommonUtils.deleteAnimationDialog(this@LargeFilesActivity, "LargeFiles")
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
