/*
 * Base activity that keeps the screen on while it is shown and swaps in a context with a stored
 * locale before the activity attaches it.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import java.util.Locale

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun attachBaseContext(newBase: Context) {
        // The language falls back to "en" when none is stored, and copying newBase's configuration
        // keeps every other setting unchanged.
        val languageCode = SharedPref.getString(newBase, "languageCode", "en")
        val locale = Locale(languageCode)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }


}
