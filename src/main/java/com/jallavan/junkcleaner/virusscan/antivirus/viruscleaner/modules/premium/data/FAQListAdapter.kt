/*
 * Feeds an ExpandableListView with FAQ questions as group rows and their answers as child rows.
 * Each group position indexes groupList, and that question string is the key into collection for
 * its answers. Row views are recycled: a non-null convertView is rebound instead of inflated
 * again.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.data

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FaqChildLayoutBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FaqHeaderLayoutBinding

/**
 * FAQ list: each question of groupList is a group whose children are its answers in collection.
 */
class FAQListAdapter(
    private val activity: Activity,
    private val groupList: ArrayList<String>,
    private val collection: MutableMap<String, ArrayList<String>>
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int = groupList.size

    /**
     * A question with no entry in collection counts as having 0 answers, so it expands to nothing.
     */
    override fun getChildrenCount(groupPosition: Int): Int = collection[groupList[groupPosition]]?.size ?: 0

    override fun getGroup(groupPosition: Int): Any = groupList[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Any =
        collection[groupList[groupPosition]]!![childPosition]

    /**
     * Ids are plain positions, so child ids repeat across groups; e.g. the first answer of every
     * group has id 0.
     */
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val binding = if (convertView == null) FaqHeaderLayoutBinding.inflate(activity.layoutInflater, parent, false)
        else FaqHeaderLayoutBinding.bind(convertView)
        binding.header.text = getGroup(groupPosition) as String
        return binding.root
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val binding = if (convertView == null) FaqChildLayoutBinding.inflate(activity.layoutInflater, parent, false)
        else FaqChildLayoutBinding.bind(convertView)
        binding.child.text = getChild(groupPosition, childPosition) as String
        return binding.root
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true
}
