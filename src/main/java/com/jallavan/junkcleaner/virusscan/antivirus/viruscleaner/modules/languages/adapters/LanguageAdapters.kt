/*
 * Shows the selectable languages in a RecyclerView. Each row gets a flag loaded through Glide, an
 * English name and a native name, plus a tick when its languageName equals the string stored in
 * SharedPref under "languageSelectedName". A tap hands the row's name, code and position to the
 * LanguageInterfaces callback and then redraws every row, so the tick is checked again against
 * whatever is stored at that moment.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.languages.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.languages.interfaces.LanguageInterfaces
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.languages.models.LanguagesModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref

class LanguageAdapters(
    private val activity: Activity,
    private var mainList: ArrayList<LanguagesModel>,
    private val languagesCallBack: LanguageInterfaces,
) : RecyclerView.Adapter<LanguageAdapters.ViewHolder>() {
    /**
     * Holds the stored selection name and is refreshed on every bind. Its default of "" means no
     * row is ticked until a name has been stored.
     */
    private var savedName = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.languages_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mainList[position]
        // This is read on every bind rather than once, so a redraw after a tap picks up a newly
        // stored name.
        savedName = SharedPref.getString(activity, "languageSelectedName", "")
        holder.bind(model, position)
        holder.itemView.setOnClickListener {
            languagesCallBack.languageItem(model.languageName, model.languageCode, position)
            // The whole list is redrawn because the row that was ticked before must also lose its
            // tick. The tick moves only if the callback has already updated the stored name by
            // this point.
            notifyDataSetChanged()
        }

        if (savedName == model.languageName) {
            holder.languageTickIV.visibility = View.VISIBLE
        } else {
            // Recycled holders keep their old visibility, so the tick has to be reset in both
            // branches. INVISIBLE keeps the row layout the same width.
            holder.languageTickIV.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount(): Int {
        return mainList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val languageFlagIV: ImageView = itemView.findViewById(R.id.languageFlagIV)!!
        private val languageName: TextView = itemView.findViewById(R.id.languageNameTV)!!
        private val languageTranslate: TextView = itemView.findViewById(R.id.languageTranslateTV)!!
        val languageTickIV: ImageView = itemView.findViewById(R.id.languageTickIV)!!
        fun bind(md: LanguagesModel, position: Int) {
            // md.flag is a drawable resource id, which Glide loads into the flag view.
            Glide.with(activity as Context).load(md.flag).into(languageFlagIV)
            languageName.text = md.languageName
            languageTranslate.text = md.languageTranslate
        }
    }

    fun updateData(newList: List<LanguagesModel>) {
        // The cast needs the caller to pass an ArrayList at runtime; any other List type throws
        // ClassCastException. The adapter then keeps that same reference.
        mainList = newList as ArrayList<LanguagesModel>
        notifyDataSetChanged()
    }
}
