/*
 * Fills an ExpandableListView with eight question-and-answer pairs from string resources and wires
 * its listeners. initExpandList runs setItems, which builds the ordered question list and the
 * question-to-answer map and attaches a FAQListAdapter, then setListener, which installs the click
 * and expand listeners.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.data.utils

import android.app.Activity
import android.widget.ExpandableListView
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.data.FAQListAdapter

object FAQsExpandObject {

    fun initExpandList(activity: Activity, expandableListView: ExpandableListView){
        setItems(activity, expandableListView)
        setListener(expandableListView)
    }

    private fun setItems(activity: Activity, expandableListView: ExpandableListView) {
        val group = ArrayList<String>()
        val child1 = ArrayList<String>()
        val child2 = ArrayList<String>()
        val child3 = ArrayList<String>()
        val child4 = ArrayList<String>()
        val child5 = ArrayList<String>()
        val child6 = ArrayList<String>()
        val child7 = ArrayList<String>()
        val child8 = ArrayList<String>()

        // Keyed by question text, with each value a one-element answer list; group keeps the
        // display order, since a HashMap has none. If two questions resolved to the same text, the
        // later put would replace the earlier answer in the map.
        val mainCollection: MutableMap<String, ArrayList<String>> = HashMap()
        group.add(activity.resources.getString(R.string.question1))
        group.add(activity.resources.getString(R.string.question2))
        group.add(activity.resources.getString(R.string.question3))
        group.add(activity.resources.getString(R.string.question4))
        group.add(activity.resources.getString(R.string.question5))
        group.add(activity.resources.getString(R.string.question6))
        group.add(activity.resources.getString(R.string.question7))
        group.add(activity.resources.getString(R.string.question8))

        child1.add(activity.resources.getString(R.string.answer1))
        child2.add(activity.resources.getString(R.string.answer2))
        child3.add(activity.resources.getString(R.string.answer3))
        child4.add(activity.resources.getString(R.string.answer4))
        child5.add(activity.resources.getString(R.string.answer5))
        child6.add(activity.resources.getString(R.string.answer6))
        child7.add(activity.resources.getString(R.string.answer7))
        child8.add(activity.resources.getString(R.string.answer8))

        // Pairs are made by index, group[0] with child1 and so on, so a question and its answer
        // must stay at matching positions.
        mainCollection[group[0]] = child1
        mainCollection[group[1]] = child2
        mainCollection[group[2]] = child3
        mainCollection[group[3]] = child4
        mainCollection[group[4]] = child5
        mainCollection[group[5]] = child6
        mainCollection[group[6]] = child7
        mainCollection[group[7]] = child8

        val expandAdapter = FAQListAdapter(activity, group, mainCollection)
        expandableListView.setAdapter(expandAdapter)
    }

    private fun setListener(expandableListView: ExpandableListView) {
        // Returning false lets the list run its default expand or collapse on a group tap.
        expandableListView.setOnGroupClickListener(ExpandableListView.OnGroupClickListener { _, _, _, _ -> false })

        // Keeps only one group expanded at a time
        expandableListView.setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
            // Starts at -1, meaning no group yet, and is updated only on expand. Expanding 2 then
            // 5 collapses 2 and records 5; collapsing 5 by hand and expanding it again collapses
            // nothing, since 5 equals previousGroup.
            var previousGroup = -1
            override fun onGroupExpand(groupPosition: Int) {
                if (groupPosition != previousGroup) expandableListView.collapseGroup(previousGroup)
                previousGroup = groupPosition
            }
        })

        // Returning false leaves child taps unconsumed, so the default handling applies.
        expandableListView.setOnChildClickListener(ExpandableListView.OnChildClickListener { _, _, _, _, _ -> false })
    }
}
