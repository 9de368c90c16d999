/*
 * Lets the user choose an app language from a searchable list, saves the choice to shared
 * preferences, applies it to this activity's resources and then moves on. The adapter callback
 * stores the tapped name, code and position in fields. performNextAction saves them, calls
 * setLocale, and navigates either from an interstitial's callback, when one is loaded, or at once.
 * The "fromSplash" intent extra picks the destination: the premium screen when it is true,
 * otherwise the main screen or just finishing. System back and the toolbar up arrow both go
 * through moveToNextScreen, which does not save the pending selection.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.languages.activities

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdMobInterstitialAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.nativeads.AdManagerNativeAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.ActivityLanguageBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.BaseActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.ui.activities.MainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.languages.adapters.LanguageAdapters
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.languages.interfaces.LanguageInterfaces
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.languages.models.LanguageList
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.languages.models.LanguagesModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.activities.PremiumScreenActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.data.models.GetPremiumValuesClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import java.util.ArrayList
import java.util.Locale

class LanguageActivity : BaseActivity() {

    /**
     * Built on first access, which is the setContentView call in onCreate; every later view lookup
     * uses this same instance.
     */
    private val binding: ActivityLanguageBinding by lazy {
        ActivityLanguageBinding.inflate(layoutInflater)
    }
    private lateinit var adapter: LanguageAdapters
    /**
     * Replaced in two places: by the saved "languageCode" at the end of onCreate, and by each tap
     * in the list, so performNextAction always sends the latest of these to setLocale.
     */
    private var mLanguageCode = ""
    /**
     * Written only by the adapter callback, so these keep "" and 0 until the user taps a row.
     */
    private var mLanguageName = ""
    private var mLanguagePosition = 0

    /**
     * Full list used as the search source; filterList always filters this list and never the
     * adapter's current contents, so deleting the query brings every row back.
     */
    val originalList: ArrayList<LanguagesModel> = LanguageList.getMainList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtils.lockScreenToLandScape(this)
        setContentView(binding.root)

        loadAd()
        SharedPref.setInt(this, "IS_APP_OPENED_FOR_FIRST_TIME_AFTER_INSTALLED", 1)
        SharedPref.setBoolean(this, "tapTpConsentSharedPreference", false)
        CommonUtils.setFireBaseEvents(this, "Language Selection Page")

        initViews()
        searchList()
        setToolbar()
        setFirstTimeValue()
        onBackPressedCallBack()
        // Loaded from preferences with "en" as the default, so pressing the tick without tapping a
        // row reapplies the language saved before.
        mLanguageCode = SharedPref.getString(
            this,
            "languageCode",
            "en"
        )
    }

    private fun initViews() {
        adapter =
            LanguageAdapters(
                this,
                originalList,
                object : LanguageInterfaces {
                    // The name is saved to preferences as soon as a row is tapped, but the code
                    // and position stay in fields until performNextAction writes them.
                    override fun languageItem(
                        languageName: String,
                        languageCode: String,
                        position: Int
                    ) {
                        SharedPref.setString(
                            this@LanguageActivity,
                            "languageSelectedName",
                            languageName
                        )
                        mLanguageCode = languageCode
                        mLanguageName = languageName
                        mLanguagePosition = position
                    }
                }
            )
        binding.languageRV.adapter = adapter
        binding.languageRV.layoutManager = LinearLayoutManager(this)

        // Shows the device's default language in that same language; with a default of "fr" the
        // label reads "français".
        binding.languageCodeTV.text =
            getLanguageName(Locale.getDefault().language)

        binding.translationDoneIV.setOnClickListener {
            performNextAction()
        }

        binding.nextBtn.setOnClickListener {
            performNextAction()
        }

    }

    /**
     * Handles both the tick icon and the Next button, so they behave the same way.
     */
    private fun performNextAction() {
        CommonUtils.setFireBaseEvents(this, "Language Selection Tick Button")
        SharedPref.setString(
            this@LanguageActivity,
            "languageSelectedName",
            mLanguageName
        )
        SharedPref.setInt(
            this@LanguageActivity,
            "languageSelectedPosition",
            mLanguagePosition
        )

        SharedPref.setString(
            this@LanguageActivity,
            "languageSelectedCode",
            mLanguageCode
        )
        // setLocale also saves the code under "languageCode", which onCreate reads on the next
        // visit.
        setLocale(mLanguageCode)

        // Both checks must pass: the availability flag from AdConstantsClass and an interstitial
        // that is already loaded; otherwise navigation happens without an ad.
        if (AdConstantsClass.isAdInterstitialAvailable(this@LanguageActivity) && AdMobInterstitialAd.zInterstitialAd != null) {
            AdMobInterstitialAd.zShowInterstitialAd(
                this@LanguageActivity,
                object : AdCallBacks {
                    // Navigation waits for this callback, and the Boolean it gets does not change
                    // the route.
                    override fun getAdCallBacks(value: Boolean) {
                        // When opened from the splash, sets "fromLanguageAct" and forwards
                        // "fromSplash" to the premium screen; otherwise opens MainActivity.
                        if (intent.getBooleanExtra("fromSplash", false)) {
                            SharedPref.setBoolean(
                                this@LanguageActivity,
                                "fromLanguageAct", true
                            )
                            Intent(
                                this@LanguageActivity,
                                PremiumScreenActivity::class.java
                            ).apply {
                                putExtra("fromSplash", true)
                                startActivity(this)
                            }
                            // Finishing here takes the language screen off the back stack, so back
                            // from the next screen does not return to it.
                            finish()
                        } else {
                            Intent(
                                this@LanguageActivity,
                                MainActivity::class.java
                            ).also {
                                startActivity(it)
                            }
                            finish()
                        }
                    }

                })
        } else {
            // Same routing as the ad callback above, run at once because no interstitial will be
            // shown.
            if (intent.getBooleanExtra("fromSplash", false)) {
                SharedPref.setBoolean(
                    this@LanguageActivity,
                    "fromLanguageAct", true
                )
                Intent(
                    this@LanguageActivity,
                    PremiumScreenActivity::class.java
                ).apply {
                    putExtra("fromSplash", true)
                    startActivity(this)
                }
                finish()
            } else {
                Intent(
                    this@LanguageActivity,
                    MainActivity::class.java
                ).also {
                    startActivity(it)
                }
                finish()
            }
        }

    }

    private fun searchList() {
        binding.searchETV.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Makes the cursor visible as soon as the user starts typing.
                binding.searchETV.isCursorVisible = true
            }

            override fun onTextChanged(newText: CharSequence?, start: Int, before: Int, count: Int) {
                // Refilters on every keystroke; a null text is skipped and leaves the list as it
                // is.
                newText?.let { filterList(originalList, it.toString()) }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    internal fun filterList(originalList: List<LanguagesModel>, query: String) {
        // Case-insensitive substring match; lowercasing with Locale.ROOT keeps the result from
        // depending on the locale just set. "ENG" matches "English", and an empty query matches
        // every item.
        val filteredList = originalList.filter { it.languageName.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT)) }
        adapter.updateData(filteredList)
    }

    private fun setToolbar() {
        // Enables the up arrow, whose clicks arrive in onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(binding.mainTB)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        actionBar?.setDisplayShowHomeEnabled(true);
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up arrow follows the system back path: an optional interstitial, then
            // moveToNextScreen; the event is logged right after the ad or move is started.
            android.R.id.home -> {
                if (AdConstantsClass.isAdInterstitialAvailable(this@LanguageActivity) && AdMobInterstitialAd.zInterstitialAd != null) {
                    AdMobInterstitialAd.zShowInterstitialAd(
                        this,
                        object : AdCallBacks {
                            override fun getAdCallBacks(value: Boolean) {
                                moveToNextScreen()
                            }
                        }
                    )
                } else {
                    moveToNextScreen()
                }
                CommonUtils.setFireBaseEvents(this, "Language Selection Back Button")
            }
        }
        // Returns the superclass result for every item, including home.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds a Locale from the code, makes it the JVM default and pushes a fresh Configuration
     * that carries only that locale into this activity's resources. The layout direction is then
     * forced to left-to-right whatever code is passed, "ar" included.
     */
    private fun setLocale(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        resources.updateConfiguration(config, resources.displayMetrics)
        SharedPref.setString(this, "languageCode", language)
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

    private fun getLanguageName(languageCode: String): String {
        val locale = Locale(languageCode)
        return locale.getDisplayLanguage(Locale.getDefault())
    }

    /**
     * Turns "firstTimeAfterInstall" from true to false on the first visit; on later visits the
     * stored false skips the write.
     */
    private fun setFirstTimeValue() {
        if (SharedPref.getBoolean(this, "firstTimeAfterInstall", true)) {
            SharedPref.setBoolean(this, "firstTimeAfterInstall", false)
        }
    }

    private fun onBackPressedCallBack() {
        // Registered with this activity as lifecycle owner and enabled from the start, so it
        // replaces the default back behaviour.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (AdConstantsClass.isAdInterstitialAvailable(this@LanguageActivity) && AdMobInterstitialAd.zInterstitialAd != null) {
                    AdMobInterstitialAd.zShowInterstitialAd(
                        this@LanguageActivity,
                        object : AdCallBacks {
                            override fun getAdCallBacks(value: Boolean) {
                                moveToNextScreen()
                            }
                        }
                    )
                } else {
                    moveToNextScreen()
                }
            }
        })
    }

    /**
     * From the splash it goes to the premium screen like performNextAction but without saving the
     * pending selection; otherwise it only finishes and returns to the screen below.
     */
    internal fun moveToNextScreen() {
        if (intent.getBooleanExtra("fromSplash", false)) {
            SharedPref.setBoolean(this@LanguageActivity, "fromLanguageAct", true)
            Intent(this@LanguageActivity, PremiumScreenActivity::class.java).apply {
                putExtra("fromSplash", true)
                startActivity(this)
            }
            finish()
        } else {
            finish()
        }
    }

    private fun loadAd() {
        // Nothing is shown or requested when ads are not available.
        if (AdConstantsClass.isAdAvailable(this)) {
            // Coming from splash, the native ad is already loaded and only needs showing
            if (intent.getBooleanExtra("fromSplash", false)) {
                AdManagerNativeAd.showLoadedAdvanceNativeAd(
                    this,
                    binding.nativeAdFL,
                    binding.shimmerNativeViewContainer,
                    binding.mainNativeShimmerCV,
                    R.layout.native_ad_without_media,
                    false
                )
            } else {
                // Requests a new native ad with the Language_Screen_Native string resource and
                // shows it in the same containers as the preloaded case.
                AdManagerNativeAd.loadAndShowNativeAd(
                    this,
                    binding.nativeAdFL,
                    binding.shimmerNativeViewContainer,
                    binding.mainNativeShimmerCV,
                    R.layout.native_ad_without_media,
                    resources.getString(R.string.Language_Screen_Native),
                    false
                )
            }
        }
    }

    /**
     * Creates a new GetPremiumValuesClass on each call and passes it this activity.
     */
    private fun billingInitializing() {
        (GetPremiumValuesClass()).initPremiumValues(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including each return from the background, not only on creation.
        billingInitializing()
    }


}
