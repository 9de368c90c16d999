/*
 * Gives each activity a data-bound layout shown in the language saved under "languageCode",
 * defaulting to "en". attachBaseContext runs before onCreate and swaps in a context with that
 * locale, so every resource lookup uses it. onCreate then inflates layoutId and calls
 * addObservers, setUpClicks and onInitialized, in that order.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import java.util.Locale

abstract class BaseActivity<T : ViewDataBinding>(val layoutId: Int) : AppCompatActivity(),
    BaseControllerFunctionsImpl {

    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, layoutId)

        binding.lifecycleOwner = this//attaching lifecycle to this class to observe mutable data

        addObservers()

        setUpClicks()

        onInitialized()

    }

    override fun attachBaseContext(newBase: Context) {
        val languageCode = SharedPref.getString(newBase, "languageCode", "en")
        val locale = Locale(languageCode)
        // The configuration is copied, so only the new context gets the locale and newBase keeps
        // its own.
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(locale)
        val context = newBase.createConfigurationContext(config)
        super.attachBaseContext(context)

    }
}
