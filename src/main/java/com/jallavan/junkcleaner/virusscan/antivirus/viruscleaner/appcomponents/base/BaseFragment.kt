/*
 * Gives each fragment a data-bound layout and the saved language, mirroring the activity base
 * class. onAttach applies the "languageCode" preference to the fragment's resources, and
 * onCreateView inflates layoutId into binding. onViewCreated then runs the three controller hooks,
 * so every hook can use binding.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import java.util.Locale

abstract class BaseFragment<T : ViewDataBinding>(val layoutId: Int) : Fragment(),
    BaseControllerFunctionsImpl {

    //variable to provide instance of generic data binding class
    lateinit var binding: T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)

        // The owner is this fragment's view lifecycle, so bindings stop observing when the view is
        // destroyed.
        binding.lifecycleOwner =
            viewLifecycleOwner//attaching lifecycle to this class to observe mutable data

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so binding is already set; the hooks run in the same order
        // as in the activity.
        addObservers()

        setUpClicks()

        onInitialized()

    }

    /**
     * Copies the context's configuration before setting the locale, so it returns a new localized
     * context and leaves the passed one unchanged.
     */
    private fun updateContextLocale(context: Context): Context {
        val languageCode = SharedPref.getString(context, "languageCode", "en")
        val locale = Locale(languageCode)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        val c = context.createConfigurationContext(config)
        return c
    }

    private fun setLanguage(c: Context, languageCode: String) {
        val locale = Locale(languageCode)
        // setDefault changes the process-wide default locale, which affects formatting everywhere
        // in the app, not only this fragment.
        Locale.setDefault(locale)
        val resources: Resources = resources
        // This edits the configuration object taken from resources in place and writes it back
        // with updateConfiguration, unlike the copy made in updateContextLocale.
        val configuration: Configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        c.createConfigurationContext(configuration)
    }

    /**
     * The language is applied before super.onAttach and well before onCreateView, so layouts
     * inflate with the saved locale.
     */
    override fun onAttach(context: Context) {
        val languageCode = SharedPref.getString(context, "languageCode", "en")
        setLanguage(context, languageCode)
        super.onAttach(context)
    }
}
