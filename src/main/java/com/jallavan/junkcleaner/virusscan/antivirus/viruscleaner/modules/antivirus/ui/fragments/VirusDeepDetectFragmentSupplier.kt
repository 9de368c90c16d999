/*
 * Wraps one Fragment as a no-argument function that returns that same instance on every call.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.fragments

import androidx.fragment.app.Fragment

class VirusDeepDetectFragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
