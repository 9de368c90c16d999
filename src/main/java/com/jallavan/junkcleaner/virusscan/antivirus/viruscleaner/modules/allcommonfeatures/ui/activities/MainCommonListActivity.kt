/*
 * Shows a list of cleaning and scanning feature cards, with a star-rating card and a premium card,
 * and opens the chosen feature's screen. onCreate binds the layout, starts the header animation
 * and the slide-up entrance, wires the card clicks and the rating widget, and installs back
 * handling. Each onResume recolors the status bar, decides whether the rating card is shown, and
 * uses SharedPref flags to hide cards for features already done. Two view models drive the screen:
 * VirusReportVM feeds data binding text, and MainViewModel holds the current star rating and
 * whether rating has been shown. Both the toolbar home button and system back return to
 * MainActivity through the same "fromLanguageAct" check.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.ui.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.distinctUntilChanged
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di.MyApp
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.ActivityMainCommonListBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.BaseActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.data.viewmodel.VirusReportVM
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.interfaces.ToolbarColorChangeListener
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.ui.DetectAppsActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.ui.activities.BatteryInfoStartingActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.bigfile.activities.LargeFilesActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.ui.activities.DeepCleanMediaActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.ui.DuplicateImagesScanActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.ui.activities.MainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.activities.JunkCleanerMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.activities.PremiumScreenActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.AppRattingObj
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.MainViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import com.airbnb.lottie.LottieAnimationView

/**
 * Acts as the click listener for every feature card, so onClick tells cards apart by comparing the
 * clicked view with binding fields.
 */
class MainCommonListActivity : BaseActivity(), View.OnClickListener , ToolbarColorChangeListener {
    lateinit var binding: ActivityMainCommonListBinding
    /**
     * Bound into the layout in onCreate; its virusReportModel must already hold a value, because
     * onCreate writes into it with a non-null assertion.
     */
    private val viewModel: VirusReportVM by viewModels()
    /**
     * Holds the selected star count (rattingValue) and the rating-shown flag (isRattingShow) that
     * rattingLayout and onResume observe.
     */
    private val starValue : MainViewModel by viewModels()
    /**
     * Stays null until onToolbarColorChanged runs; while null, updateStatusBarAndToolBarColor
     * changes only the status bar.
     */
    private var toolbarColorChangeListener: ToolbarColorChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView so its root view can be installed and its
        // fields used by every later setup step.
        binding = ActivityMainCommonListBinding.inflate(layoutInflater)
        CommonUtils.lockScreenToLandScape(this)
        setContentView(binding.root)
        CommonUtils.setFireBaseEvents(this, "Recommended All Features List Showed")
        // Giving the view model to the binding lets layout expressions read virusReportModel,
        // which is filled two lines below.
        binding.virusReportVM = viewModel
        setSupportActionBar(binding.tbMain)
        loadMainScanAnim(binding.lavDone)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The same text goes to the TextView directly and into the model, so the view is correct
        // even before any binding pass.
        binding.noRiskyFilesTV.text = VirusDetectUtils.fragment_Value
        // Throws if virusReportModel has no value yet, so VirusReportVM must create it with a
        // value.
        viewModel.virusReportModel.value!!.txtNoRiskyAppInfo = VirusDetectUtils.fragment_Value
        viewModel.virusReportModel.value!!.txtCompleteScan =
            resources.getString(R.string.for_complete_files_scan)
        // The order matters: the animation and the fragmentType observer start first, then
        // listeners, the rating widget and back handling.
        showTransitionWhenBothItemsAreEmpty()
        setupListeners()
        rattingLayout()
        registerBackPressedCallback()
        // Users who bought premium never see the premium card; the check runs once here, not on
        // resume.
        if (SharedPref.getInAppPurchaseValue(this)){
            binding.premiumCV.visibility = View.GONE
        }
    }


    /**
     * Plays the slide-up entrance on the card list and hides the complete-scan text unless a known
     * scan fragment is active.
     */
    private fun showTransitionWhenBothItemsAreEmpty() {
        runOnUiThread {
            val slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up_cleaner)
            // The list and its title are hidden while the slide runs and shown again when it ends,
            // so they appear only after the animation finishes.
            slideUpAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    binding.nsNestedCpu.visibility = View.GONE
                    binding.appCompatTextView.visibility = View.GONE
                }

                override fun onAnimationEnd(animation: Animation?) {
                    binding.nsNestedCpu.visibility = View.VISIBLE
                    binding.appCompatTextView.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
            // distinctUntilChanged drops repeated equal fragmentType values, so the branch below
            // runs only when the type really changes; any exception from observing is swallowed
            // and the animation still starts.
            try {
                val distinctChange =
                    MyApp.mainViewModel.fragmentType.distinctUntilChanged()
                distinctChange.observe(this
                ) { fragmentType: String? ->
                    when (fragmentType) {
                        "IS_DEEP_CLEAN_ACTIVE",
                        "IS_JUNK_CLEANER_ACTIVE",
                        "IS_MANAGE_APP_ACTIVE",
                        "IS_ANTIVIRUS_ACTIVE",
                        "IS_DUPLICATE_ACTIVE" -> {

                        }

                        else -> {
                            // Any other value, including null, hides the complete-scan text; the
                            // five listed types leave its visibility unchanged.
                            binding.completeScanTV.visibility = View.GONE
                        }
                    }
                }
            } catch (_: Exception) {

            }

            // Starting the animation calls onAnimationStart, which hides the list until
            // onAnimationEnd shows it again.
            binding.nsNestedCpu.startAnimation(slideUpAnimation)
        }
    }

    /**
     * Loads the header Lottie animation from assets and plays it.
     */
    private fun loadMainScanAnim(lavAntivirus: LottieAnimationView) {
        // The image folder is set before the JSON is loaded so the animation's image references
        // are looked up in that folder.
        lavAntivirus.imageAssetsFolder = "lottie/a108/images"
        lavAntivirus.setAnimation("lottie/a108/data.json")
        lavAntivirus.playAnimation()
    }

    /**
     * All eight cards share this activity as listener; a new card must also be handled in onClick
     * or its taps do nothing.
     */
    private fun setupListeners() {
        binding.junkCleanMCV.setOnClickListener(this)
        binding.duplicatesMCV.setOnClickListener(this)
        binding.mcvManageApps.setOnClickListener(this)
        binding.antivirusMCV.setOnClickListener(this)
        binding.largerFilesMCV.setOnClickListener(this)
        binding.batterMCV.setOnClickListener(this)
        binding.premiumCV.setOnClickListener(this)
        binding.deepCleanMCV.setOnClickListener(this)
    }

    /**
     * Each branch logs an analytics event and opens the feature; only the junk-clean branch
     * finishes this activity, so the others return here on back.
     */
    override fun onClick(v: View?) {
        when (v) {
            // The "IsFromJunkCleanerActivity" flag is written before the junk screen starts so
            // that screen can read it.
            binding.junkCleanMCV -> {
                CommonUtils.setFireBaseEvents(this, "All Features Junk Scan Started")
                SharedPref.setBoolean(
                    this@MainCommonListActivity,
                    "IsFromJunkCleanerActivity",
                    true
                )
                startActivity(Intent(this@MainCommonListActivity, JunkCleanerMainActivity::class.java))
                // Finishing here removes this list from the back stack after opening junk
                // cleaning.
                finish()
            }
            binding.duplicatesMCV -> {
                CommonUtils.setFireBaseEvents(this, "All Features Duplicate Started")
                startActivity(Intent(this@MainCommonListActivity, DuplicateImagesScanActivity::class.java))
            }
            binding.deepCleanMCV ->{
                CommonUtils.setFireBaseEvents(this, "Deep Clean Started")
                startActivity(Intent(this@MainCommonListActivity, DeepCleanMediaActivity::class.java))
            }
            // This flag is written after startActivity is called; both run in this same click
            // handler.
            binding.mcvManageApps -> {
                CommonUtils.setFireBaseEvents(this, "All Features Manage Apps Started")
                startActivity(Intent(this, DetectAppsActivity::class.java))
                SharedPref.setBoolean(
                    this@MainCommonListActivity,
                    "IsFromAppDetectsActivity",
                    true
                )
            }
            // Antivirus goes through a dialog helper rather than a direct intent, and passes this
            // class to it.
            binding.antivirusMCV -> {
                CommonUtils.setFireBaseEvents(this, "All Features Antivirus Started")
                CommonUtils.setAntivirusDialogue(
                    this@MainCommonListActivity,
                    MainCommonListActivity::class.java
                )
            }
            binding.largerFilesMCV -> {
                CommonUtils.setFireBaseEvents(this, "All Features Large Files Started")
                startActivity(Intent(this, LargeFilesActivity::class.java))
            }
            binding.batterMCV -> {
                CommonUtils.setFireBaseEvents(this, "All Features Battery Started")
                SharedPref.setBoolean(
                    this@MainCommonListActivity,
                    "IsFromBatteryActivity",
                    true
                )
                startActivity(Intent(this@MainCommonListActivity, BatteryInfoStartingActivity::class.java))
            }
            binding.premiumCV->{
                CommonUtils.setFireBaseEvents(this, "All Features Premium Get Now Started")
                startActivity(Intent(this@MainCommonListActivity, PremiumScreenActivity::class.java))
            }
        }
    }


    private fun swapCleanerToDeepClean() {
        runOnUiThread {
            val rootLayout = findViewById<ConstraintLayout>(R.id.ll_nested_cpu)!!
            val childViews = rootLayout.children.toMutableList()
            rootLayout.removeAllViews()
            childViews.forEach { view ->
                rootLayout.addView(view)
            }
        }
    }


    private fun swapCleanerToAntivirus() {
        runOnUiThread {
            val rootLayout = findViewById<ConstraintLayout>(R.id.ll_nested_cpu)!!
            val childViews = rootLayout.children.toMutableList()
            val firstViewIndex = childViews.indexOf(rootLayout.findViewById<View>(R.id.junkCleanMCV))
            val secondViewIndex =
                childViews.indexOf(rootLayout.findViewById<View>(R.id.antivirusMCV))
            val temp = childViews[secondViewIndex]
            childViews[secondViewIndex] = childViews[firstViewIndex]
            childViews[firstViewIndex] = temp

            val tempLayoutParams = childViews[firstViewIndex].layoutParams
            childViews[firstViewIndex].layoutParams = childViews[secondViewIndex].layoutParams
            childViews[secondViewIndex].layoutParams = tempLayoutParams

            rootLayout.removeAllViews()
            childViews.forEach { view ->
                rootLayout.addView(view)
            }
        }
    }


    /**
     * Sets the status bar to the given color resource and passes the resolved color to the toolbar
     * listener when one is set.
     */
    private fun updateStatusBarAndToolBarColor(color: Int) {
        val window = this.window
        // Removing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
        // window draw the bar, which statusBarColor needs to have an effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this@MainCommonListActivity, color)
        val toolBarColor = ContextCompat.getColor(this@MainCommonListActivity, color)
        // Safe call: with no listener set, only the status bar changes.
        toolbarColorChangeListener?.onToolbarColorChanged(toolBarColor)
    }


    /**
     * Builds the five-star rating card: rotates the fifth star, wires the cancel button, and
     * reacts to each rating change by updating the rate button and star taps.
     */
    private fun rattingLayout() {
        // Per-star toggle counters kept in this function's locals, so the click lambdas reattached
        // on each rating change share the same state; 1 means that star was the last one tapped to
        // fill.
        var star1Value = 0
        var star2Value = 0
        var star3Value = 0
        var star4Value = 0
        var star5Value = 0
        val rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_animation)
        binding.star5.startAnimation(rotateAnimation)
        binding.cancelRL.setOnClickListener {
            binding.mcvRateUs.visibility = View.GONE
            CommonUtils.setFireBaseEvents(this, "All Features Ratting Cancelled Button")
        }
        // The star click listeners are attached inside this observer, so they exist only once
        // rattingValue has delivered a value and are set again on every change.
        starValue.rattingValue.observe(this) { ratingValue ->
            if (ratingValue >= 1) {
                binding.rateBtnTV.visibility = View.VISIBLE
            } else {
                binding.rateBtnTV.visibility = View.GONE
            }
            // Ratings 1 to 3 open the in-app feedback dialog; 4 and 5 send the user to the store
            // listing; 0 hides the button and sets no handler.
            when (ratingValue) {
                1, 2, 3 -> {
                    CommonUtils.setFireBaseEvents(this, "All Features Ratting From 1 To 3")
                    binding.rateBtnTV.text = resources.getString(R.string.rate)
                    // Each rating change replaces the button's click listener, so a tap always
                    // acts on the latest rating.
                    binding.rateBtnTV.setOnClickListener {
                        AppRattingObj.feedBackDialog (this@MainCommonListActivity)
                    }
                }

                // For example, tapping star 4 sets rating 4, and the button then reads the Google
                // Play label and opens the store page.
                4, 5 -> {
                    binding.rateBtnTV.text = resources.getString(R.string.lbl_rate_on_google_play)
                    binding.rateBtnTV.setOnClickListener {
                        CommonUtils.setFireBaseEvents(this, "All Features Ratting 4 And Above")
                        // Saving IS_RATTING_SHOW and pushing it into the view model makes the
                        // onResume observer hide the rating card.
                        SharedPref.setBoolean(this, "IS_RATTING_SHOW", true)
                        starValue.updateRatingShowValue(
                            SharedPref.getBoolean(
                                this@MainCommonListActivity,
                                "IS_RATTING_SHOW"
                            )
                        )
                        reviewsLink(this@MainCommonListActivity)
                    }
                }
            }

            // Rating 1 is reported before the branch, so it is sent whether this tap fills star
            // one or clears all five.
            binding.star1.setOnClickListener {
                starValue.updateRatingValue(1)
                // A second tap on star one (counter 1) clears every star and resets all counters;
                // otherwise only star one is filled and its counter goes from 0 to 1.
                if (star1Value == 1) {
                    binding.star1.setImageResource(R.drawable.star_empty)
                    binding.star2.setImageResource(R.drawable.star_empty)
                    binding.star3.setImageResource(R.drawable.star_empty)
                    binding.star4.setImageResource(R.drawable.star_empty)
                    binding.star5.setImageResource(R.drawable.star_empty)
                    star1Value = 0
                    star2Value = 0
                    star3Value = 0
                    star4Value = 0
                    star5Value = 0
                } else {
                    binding.star1.setImageResource(R.drawable.star_fill)
                    binding.star2.setImageResource(R.drawable.star_empty)
                    binding.star3.setImageResource(R.drawable.star_empty)
                    binding.star4.setImageResource(R.drawable.star_empty)
                    binding.star5.setImageResource(R.drawable.star_empty)
                    star1Value += 1
                    star2Value = 0
                    star3Value = 0
                    star4Value = 0
                    star5Value = 0
                }
            }

            // Stars two to five follow one pattern: the first tap fills up to that star and
            // reports its number, and a second tap empties it and the stars above and reports one
            // less.
            binding.star2.setOnClickListener {
                // For example, tapping star two twice: the first tap fills stars one and two and
                // reports 2, and the second empties star two and reports 1 while star one stays
                // filled.
                if (star2Value == 1) {
                    star2Value = 0
                    star1Value = 1
                    star3Value = 0
                    star4Value = 0
                    star5Value = 0
                    starValue.updateRatingValue(1)
                    binding.star2.setImageResource(R.drawable.star_empty)
                    binding.star3.setImageResource(R.drawable.star_empty)
                    binding.star4.setImageResource(R.drawable.star_empty)
                    binding.star5.setImageResource(R.drawable.star_empty)
                } else {
                    binding.star1.setImageResource(R.drawable.star_fill)
                    binding.star2.setImageResource(R.drawable.star_fill)
                    binding.star3.setImageResource(R.drawable.star_empty)
                    binding.star4.setImageResource(R.drawable.star_empty)
                    binding.star5.setImageResource(R.drawable.star_empty)
                    star2Value += 1
                    star1Value = 1
                    star3Value = 0
                    star4Value = 0
                    star5Value = 0
                    starValue.updateRatingValue(2)
                }
            }

            // Star three: a first tap reports 3 and fills stars one to three; tapping it again
            // empties three to five and reports 2.
            binding.star3.setOnClickListener {
                if (star3Value == 1) {
                    starValue.updateRatingValue(2)
                    star3Value = 0
                    star1Value = 1
                    star2Value = 1
                    star4Value = 0
                    star5Value = 0
                    binding.star3.setImageResource(R.drawable.star_empty)
                    binding.star4.setImageResource(R.drawable.star_empty)
                    binding.star5.setImageResource(R.drawable.star_empty)
                } else {
                    binding.star1.setImageResource(R.drawable.star_fill)
                    binding.star2.setImageResource(R.drawable.star_fill)
                    binding.star3.setImageResource(R.drawable.star_fill)
                    binding.star4.setImageResource(R.drawable.star_empty)
                    binding.star5.setImageResource(R.drawable.star_empty)
                    star3Value += 1
                    star1Value = 1
                    star2Value = 1
                    star4Value = 0
                    star5Value = 0
                    starValue.updateRatingValue(3)
                }
            }

            binding.star4.setOnClickListener {
                if (star4Value == 1) {
                    star4Value = 0
                    star1Value = 1
                    star2Value = 1
                    star3Value = 1
                    star5Value = 0
                    starValue.updateRatingValue(3)
                    binding.star4.setImageResource(R.drawable.star_empty)
                    binding.star5.setImageResource(R.drawable.star_empty)
                } else {
                    binding.star1.setImageResource(R.drawable.star_fill)
                    binding.star2.setImageResource(R.drawable.star_fill)
                    binding.star3.setImageResource(R.drawable.star_fill)
                    binding.star4.setImageResource(R.drawable.star_fill)
                    binding.star5.setImageResource(R.drawable.star_empty)
                    star4Value += 1
                    star1Value = 1
                    star2Value = 1
                    star3Value = 1
                    star5Value = 0
                    starValue.updateRatingValue(4)
                }
            }

            // Star five: a second tap empties only star five and reports 4, since every lower star
            // stays filled.
            binding.star5.setOnClickListener {
                if (star5Value == 1) {
                    star5Value = 0
                    star1Value = 1
                    star2Value = 1
                    star3Value = 1
                    star4Value = 1
                    starValue.updateRatingValue(4)
                    binding.star5.setImageResource(R.drawable.star_empty)
                } else {
                    binding.star1.setImageResource(R.drawable.star_fill)
                    binding.star2.setImageResource(R.drawable.star_fill)
                    binding.star3.setImageResource(R.drawable.star_fill)
                    binding.star4.setImageResource(R.drawable.star_fill)
                    binding.star5.setImageResource(R.drawable.star_fill)
                    star5Value += 1
                    star1Value = 1
                    star2Value = 1
                    star3Value = 1
                    star4Value = 1
                    starValue.updateRatingValue(5)
                }
            }
        }
    }


    /**
     * Opens this app's store page, trying the market: scheme first and the https store URL when no
     * app handles it.
     */
    private fun reviewsLink(activity: Activity) {
        val packageName = activity.packageName
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        // NO_HISTORY keeps the store out of the back stack, and MULTIPLE_TASK with NEW_DOCUMENT
        // opens it as a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The fallback is not wrapped, so an ActivityNotFoundException here is thrown to the
            // click handler that called reviewsLink.
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }



    /**
     * Registers this activity as the listener that updateStatusBarAndToolBarColor notifies; the
     * color argument is not read here.
     */
    override fun onToolbarColorChanged(color: Int) {
        toolbarColorChangeListener = this@MainCommonListActivity
    }

    /**
     * The home arrow goes back to MainActivity; the event is logged after navigation starts, and
     * super's result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // When "fromLanguageAct" is set, it is cleared and MainActivity starts without
                // finishing this screen; otherwise MainActivity starts and this screen finishes.
                if (SharedPref.getBoolean(this,"fromLanguageAct")){
                    SharedPref.setBoolean(this,"fromLanguageAct",false)
                    startActivity(Intent(this@MainCommonListActivity, MainActivity::class.java))
                }else{
                    startActivity(Intent(this@MainCommonListActivity, MainActivity::class.java))
                    finish()
                }
                CommonUtils.setFireBaseEvents(this, "All_Features_Back_Press")
            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on every return to this screen, so the status bar, the rating-card visibility and the
     * completed-feature cards are recomputed from SharedPref each time.
     */
    override fun onResume() {
        super.onResume()
        // A ClassCastException from the color update is caught and ignored, so the rest of
        // onResume still runs.
        try {
            updateStatusBarAndToolBarColor(R.color.blue_A700)
        } catch (e: ClassCastException) {
        }
        // The stored IS_RATTING_SHOW value is pushed into the view model before observing, so the
        // observer below sees the current state.
        starValue.updateRatingShowValue(
            SharedPref.getBoolean(
                this@MainCommonListActivity,
                "IS_RATTING_SHOW"
            )
        )
        // The rating card is shown only when rating has not been marked shown and "userAddRatting"
        // is false; either flag being true hides it.
        starValue.isRattingShow.observe(this) { isRatingShown ->
            if (isRatingShown) {
                binding.mcvRateUs.visibility = View.GONE
            } else {
                if (!SharedPref.getBoolean(this@MainCommonListActivity, "userAddRatting", false)) {
                    binding.mcvRateUs.visibility = View.VISIBLE
                } else {
                    binding.mcvRateUs.visibility = View.GONE
                }
            }
        }

        // Runs after the rating setup so the cards match the flags saved by feature screens.
        showItemsLayout()
    }


    /**
     * Back handling mirrors the toolbar home arrow; the callback is enabled from creation, so
     * system back never uses the default finish.
     */
    private fun registerBackPressedCallback() {
        onBackPressedDispatcher.addCallback(
            this@MainCommonListActivity,
            object : OnBackPressedCallback(true) {
                // The analytics event is logged before navigating, unlike the home arrow, which
                // logs after.
                override fun handleOnBackPressed() {
                    CommonUtils.setFireBaseEvents(this@MainCommonListActivity, "All Features Back Press")
                    if (SharedPref.getBoolean(this@MainCommonListActivity,"fromLanguageAct")){
                        SharedPref.setBoolean(this@MainCommonListActivity,"fromLanguageAct",false)
                        startActivity(Intent(this@MainCommonListActivity, MainActivity::class.java))
                    }else{
                        startActivity(Intent(this@MainCommonListActivity, MainActivity::class.java))
                        finish()
                    }
                }
            })
    }


    /**
     * Hides each feature card whose SharedPref flag is true, with false as default, and switches
     * to the all-cleaned view when all six flags are set.
     */
    private fun showItemsLayout() {
        // Each check sets visibility both ways, so a flag that becomes false again shows its card
        // on the next resume.
        if (SharedPref.getBoolean(this@MainCommonListActivity, "AntivirusMCV", false)) {
            binding.antivirusMCV.visibility = View.GONE

        } else {
            binding.antivirusMCV.visibility = View.VISIBLE
        }

        if (SharedPref.getBoolean(this@MainCommonListActivity, "JunkCleanMCV", false)) {
            binding.junkCleanMCV.visibility = View.GONE

        } else {
            binding.junkCleanMCV.visibility = View.VISIBLE
        }

        if (SharedPref.getBoolean(this@MainCommonListActivity, "McvManageApps", false)) {
            binding.mcvManageApps.visibility = View.GONE

        } else {
            binding.mcvManageApps.visibility = View.VISIBLE
        }

        if (SharedPref.getBoolean(this@MainCommonListActivity, "BatterMCV", false)) {
            binding.batterMCV.visibility = View.GONE

        } else {
            binding.batterMCV.visibility = View.VISIBLE
        }

        if (SharedPref.getBoolean(this@MainCommonListActivity, "DuplicatesMCV", false)) {
            binding.duplicatesMCV.visibility = View.GONE

        } else {
            binding.duplicatesMCV.visibility = View.VISIBLE
        }

        if (SharedPref.getBoolean(this@MainCommonListActivity, "LargeFilesMCV", false)) {
            binding.largerFilesMCV.visibility = View.GONE

        } else {
            binding.largerFilesMCV.visibility = View.VISIBLE
        }

        // The deep-clean card has no flag of its own and is hidden only here; for example, with
        // five flags true and "LargeFilesMCV" false, only the large-files and deep-clean cards
        // stay visible.
        if (SharedPref.getBoolean(this@MainCommonListActivity, "AntivirusMCV", false) &&
                    SharedPref.getBoolean(this@MainCommonListActivity, "JunkCleanMCV", false) &&
                    SharedPref.getBoolean(this@MainCommonListActivity, "McvManageApps", false) &&
                    SharedPref.getBoolean(this@MainCommonListActivity, "BatterMCV", false) &&
                    SharedPref.getBoolean(this@MainCommonListActivity, "DuplicatesMCV", false) &&
                    SharedPref.getBoolean(this@MainCommonListActivity, "LargeFilesMCV", false)){
            binding.allPhonesCleanedTV.visibility = View.VISIBLE
            binding.mainLL.visibility = View.GONE
            // Hiding mainLL and deep clean while showing allPhonesCleanedTV replaces the list with
            // the finished message.
            binding.deepCleanMCV.visibility = View.GONE
            // The done animation is resized to the _200pxv dimension in pixels for the all-cleaned
            // layout; nothing resets it when a flag is later cleared.
            val params = binding.lavDone.layoutParams
            val widthInDp = resources.getDimensionPixelSize(R.dimen._200pxv)
            val heightInDp = resources.getDimensionPixelSize(R.dimen._200pxv)

            params.width = widthInDp
            params.height = heightInDp
            binding.lavDone.layoutParams = params


        }
    }
}
