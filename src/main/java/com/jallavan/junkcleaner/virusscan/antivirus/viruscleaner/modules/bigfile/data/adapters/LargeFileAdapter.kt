/*
 * Shows BigFileModel entries in a RecyclerView, one row per file with its path, a short formatted
 * size, a Glide thumbnail loaded from the path, and a check box. Rows are drawn from the list
 * submitted to the ListAdapter and diffed by name. Check box changes are written into the separate
 * bigFiles list, which update replaces. selectAll flips isCheck on every submitted item and then
 * forces a full rebind.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.bigfile.data.adapters

import android.app.Activity
import android.content.Context
import android.text.format.Formatter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.bigfile.data.model.BigFileModel

class LargeFileAdapter(val activity: Activity) :
    ListAdapter<BigFileModel, LargeFileAdapter.ViewHolder>(DiffUtil()) {
    /**
     * This list is separate from the ListAdapter's currentList. Rows are drawn from currentList,
     * while check box changes are written into this list at the bound position.
     */
    var bigFiles: ArrayList<BigFileModel> = ArrayList()
    val TAG = "Large_File_Adap"

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each lookup uses !!, so a row layout missing one of these ids fails as soon as the
         * holder is created.
         */
        var tvPath: TextView = view.findViewById<TextView>(R.id.tv_path)!!
        var tvSize : TextView = view.findViewById<TextView>(R.id.tv_size)!!
        var ckHeader: CheckBox = view.findViewById<CheckBox>(R.id.ckHeader)!!
        var fileThumbIV: ImageView = view.findViewById<ImageView>(R.id.fileThumbIV)!!
    }

    /**
     * Items count as the same, and as unchanged, whenever their names match. A change to path,
     * size or isCheck alone does not cause a rebind through submitList.
     */
    class DiffUtil : ItemCallback<BigFileModel>() {
        override fun areItemsTheSame(oldItem: BigFileModel, newItem: BigFileModel): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: BigFileModel, newItem: BigFileModel): Boolean {
            return oldItem.name == newItem.name
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(activity).inflate(R.layout.big_files_item, parent, false)
        )
    }



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        holder.tvPath.text = data.path
        val fileSize = Formatter.formatShortFileSize(activity, data.size)
        holder.tvSize.text = fileSize
        Glide.with(activity as Context).load(data.path).into(holder.fileThumbIV)
        // A recycled holder still carries the listener from its previous binding. Without clearing
        // it, setting isChecked below would fire that listener and write this row's value into the
        // earlier position.
        holder.ckHeader.setOnCheckedChangeListener(null)
        holder.ckHeader.isChecked = data.isCheck
        // The lambda captures position as it was at bind time.
        holder.ckHeader.setOnCheckedChangeListener { _, isChecked ->
            bigFiles[position].isCheck = isChecked
        }
    }

    fun selectAll(select: Boolean) {
        Log.d(TAG, "selectAll: List Size: ${currentList.size}")
        currentList.forEach { it.isCheck = select }
        // A full rebind is needed because the models are changed in place and the diff callback
        // ignores isCheck.
        notifyDataSetChanged()
    }


    fun update(bigFiles: ArrayList<BigFileModel>) {
        // Keeps the caller's list itself rather than a copy, so later check changes alter the
        // caller's BigFileModel objects.
        this.bigFiles = bigFiles
        notifyDataSetChanged()
    }
}
