/*
 * Shows the deep-clean media menu as a vertical list of rows from DeepCleanMediaItemList.getList,
 * where tapping a row navigates to the video, audio, image or trash screen. The host Activity is
 * captured in onAttach and then used for inflation, for the adapter and for the layout manager.
 * This works only because onAttach runs before onCreateView in the fragment lifecycle.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.ui.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FragmentDeepMediaMainBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.adapters.DeepCleanMediaItemAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.interfaces.DeepCleanMediaCallBack
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.model.DeepCleanMediaItemList

class DeepMediaMainFragment : Fragment() {

    private lateinit var binding: FragmentDeepMediaMainBinding
    /**
     * Set only in onAttach, and only when the context is an Activity; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through the attached Activity instead of the supplied inflater, and passes
        // false so the fragment manager, not the inflater, adds the root to the container.
        binding = FragmentDeepMediaMainBinding.inflate(LayoutInflater.from(activity), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wiring is done here so the binding from onCreateView already exists.
        initViews()
    }

    private fun initViews() {

        binding.deepCleanRV.adapter = DeepCleanMediaItemAdapter(activity, DeepCleanMediaItemList.getList(activity),
            object : DeepCleanMediaCallBack {
                override fun itemCLick(position: Int) {
                     // Each index opens a fixed destination, so the row order returned by getList
                     // decides which screen a row opens; any other position does nothing because
                     // the when has no else branch.
                     when (position) {
                         0 -> {
                             findNavController().navigate(R.id.videoMediaFragment)
                         }
                         1 -> {
                             findNavController().navigate(R.id.audioMediaFragment)
                         }
                         2 -> {
                             findNavController().navigate(R.id.imageMediaFragment)
                         }
                         3 -> {
                             findNavController().navigate(R.id.trashMediaFragment)
                         }
                     }
                }
            }
        )
        binding.deepCleanRV.layoutManager = LinearLayoutManager(activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Guards the cast so a non-Activity context leaves the field unset instead of failing
        // here.
        if (context is Activity) {
            activity = context
        }
    }
}
