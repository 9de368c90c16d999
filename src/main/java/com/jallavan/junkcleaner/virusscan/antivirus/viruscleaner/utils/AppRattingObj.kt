/*
 * Builds two in-app prompts, a star-rating bottom sheet and a feedback dialog, and the intents
 * they end in. setRatingBarDialogue pushes each star tap into the view model's rating value. Its
 * LiveData observer then redraws the emoji, title, message and rate button, and binds the star and
 * rate-button listeners again. A rating of 1 to 4 sends the rate button to feedBackDialog, which
 * joins chip texts and typed text into one message for sendFeedback; a rating of 5 goes to
 * reviewsLink. Dismissing the sheet resets the rating to 0.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.OnClickListener
import android.view.View.VISIBLE
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FeedbackLayoutBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.RatingLayoutBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.ui.LauncherActivity
import java.util.Locale

object AppRattingObj {
    val TAG = "_Ratting_Object"
    /**
     * Shows a full-screen feedback dialog. The chip listeners and the submit button share the
     * local feedBackSuggestText through their closures, so the state lasts only for this dialog
     * instance.
     */
    fun feedBackDialog(activity: Activity) {
        val binding: FeedbackLayoutBinding = FeedbackLayoutBinding.inflate(
            activity.getLayoutInflater()
        )
        val context: Context = activity
        val dialog = Dialog(context)
        // Android requires window features to be requested before setContentView, so this call
        // must stay above the content line.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(binding.getRoot())
        // Back still cancels because setCancelable is true, but a tap outside the content does
        // not.
        dialog.setCanceledOnTouchOutside(false)
        // The !! assumes a freshly built Dialog has a window. A transparent background lets the
        // layout's own shape show, and MATCH_PARENT in both directions makes the dialog cover the
        // screen.
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.getWindow()!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        // These are the highlight colours applied to a suggestion chip once it has been tapped.
        // They are never changed back, so a tapped chip stays highlighted.
        var bgColor = ContextCompat.getColor(context, R.color.blue_A700)
        var textColor = ContextCompat.getColor(context, R.color.white)
        // Accumulates every tapped suggestion as its own line. It starts empty, and the submit
        // check treats empty as no chip chosen.
        var feedBackSuggestText = ""

        // Each tap highlights the chip, capitalises its first letter and appends it on a new line
        // with a full stop. With an empty buffer, tapping "fast cleaning" gives "\nFast
        // cleaning.". Tapping "good ui" next gives "\nFast cleaning.\nGood ui.". A second tap on
        // the same chip appends its text again.
        binding.msg1.setOnClickListener { view: View? ->
            binding.msg1.setBackgroundTintList(ColorStateList.valueOf(bgColor))
            binding.msg1.setTextColor(ColorStateList.valueOf(textColor))

            var lastText = feedBackSuggestText
            var txtMsg = binding.msg1.getText().toString()
            // The length guard keeps txtMsg[0] and substring(1) from running on an empty label. An
            // empty label is appended as just ".".
            if (txtMsg.length > 0) {
                val firstChar = txtMsg[0]
                val firstCharacterCapitalized =
                    if (Character.isLowerCase(firstChar)) firstChar.titlecase(Locale.getDefault())
                    else firstChar.toString()
                val restOfSentence = txtMsg.substring(1)
                txtMsg = firstCharacterCapitalized + restOfSentence
            }

            feedBackSuggestText = "$lastText\n$txtMsg."
        }

        // Same highlight-and-append behaviour as msg1, for the second suggestion chip.
        binding.msg2.setOnClickListener { view: View? ->
            binding.msg2.setBackgroundTintList(ColorStateList.valueOf(bgColor))
            binding.msg2.setTextColor(ColorStateList.valueOf(textColor))

            var lastText = feedBackSuggestText
            var txtMsg = binding.msg2.getText().toString()
            if (txtMsg.length > 0) {
                val firstChar = txtMsg[0]
                val firstCharacterCapitalized =
                    if (Character.isLowerCase(firstChar)) firstChar.titlecase(Locale.getDefault())
                    else firstChar.toString()
                val restOfSentence = txtMsg.substring(1)
                txtMsg = firstCharacterCapitalized + restOfSentence
            }

            feedBackSuggestText = "$lastText\n$txtMsg."
        }

        // Same highlight-and-append behaviour, for the third chip.
        binding.msg3.setOnClickListener { view: View? ->
            binding.msg3.setBackgroundTintList(ColorStateList.valueOf(bgColor))
            binding.msg3.setTextColor(ColorStateList.valueOf(textColor))

            var lastText: String = feedBackSuggestText
            var txtMsg = binding.msg3.getText().toString()
            if (txtMsg.length > 0) {
                val firstChar = txtMsg[0]
                val firstCharacterCapitalized =
                    if (Character.isLowerCase(firstChar)) firstChar.titlecase(Locale.getDefault())
                    else firstChar.toString()
                val restOfSentence = txtMsg.substring(1)
                txtMsg = firstCharacterCapitalized + restOfSentence
            }

            feedBackSuggestText = "$lastText\n$txtMsg."
        }

        // Same highlight-and-append behaviour, for the fourth chip.
        binding.msg4.setOnClickListener { view: View? ->
            binding.msg4.setBackgroundTintList(ColorStateList.valueOf(bgColor))
            binding.msg4.setTextColor(ColorStateList.valueOf(textColor))

            var lastText: String = feedBackSuggestText
            var txtMsg = binding.msg4.getText().toString()
            if (txtMsg.length > 0) {
                val firstChar = txtMsg[0]
                val firstCharacterCapitalized =
                    if (Character.isLowerCase(firstChar)) firstChar.titlecase(Locale.getDefault())
                    else firstChar.toString()
                val restOfSentence = txtMsg.substring(1)
                txtMsg = firstCharacterCapitalized + restOfSentence
            }

            feedBackSuggestText = "$lastText\n$txtMsg."
        }

        // Same highlight-and-append behaviour, for the fifth chip.
        binding.msg5.setOnClickListener { view: View? ->
            binding.msg5.setBackgroundTintList(ColorStateList.valueOf(bgColor))
            binding.msg5.setTextColor(ColorStateList.valueOf(textColor))

            var lastText: String = feedBackSuggestText
            var txtMsg = binding.msg5.getText().toString()
            if (txtMsg.length > 0) {
                val firstChar = txtMsg[0]
                val firstCharacterCapitalized =
                    if (Character.isLowerCase(firstChar)) firstChar.titlecase(Locale.getDefault())
                    else firstChar.toString()
                val restOfSentence = txtMsg.substring(1)
                txtMsg = firstCharacterCapitalized + restOfSentence
            }

            feedBackSuggestText = "$lastText\n$txtMsg."
        }

        binding.submitBtn.setOnClickListener { view: View? ->
            if ((binding.submitETV.getText().toString().length > 0) || (feedBackSuggestText.length > 0)) {
                var editText = binding.submitETV.getText().toString()
                // Typed text is capitalised the same way as the chip labels, so "slow scan"
                // becomes "Slow scan".
                if (editText.length > 0) {
                    val firstChar = editText[0]
                    val firstCharacterCapitalized =
                        if (Character.isLowerCase(firstChar)) firstChar.titlecase(Locale.getDefault())
                        else firstChar.toString()
                    val restOfSentence = editText.substring(1)
                    editText = firstCharacterCapitalized + restOfSentence
                }

                var lastText = feedBackSuggestText

                var version = Build.VERSION.RELEASE
                var appVersion = "2.0.5"

                // Typing "slow scan" after tapping one chip produces "Details: Slow scan\n\nFast
                // cleaning.\nSystem info:(App v…, Android V: …)". The blank line comes from the
                // newline that starts the chip buffer.
                var msg = "Details: $editText\n$lastText\nSystem info:(App v$appVersion, Android V: $version)"
                // The dialog is not dismissed here, so it is still open when the user returns from
                // the chooser.
                sendFeedback(msg, activity)
            } else {
                // setError shows a message on the EditText itself, and the dialog stays open.
                binding.submitETV.setError("Feedback can't be null")
            }
        }
        binding.crossBtn.setOnClickListener { view: View? ->
            dialog.dismiss()
        }

        // Removing the default EditText background drops its underline so the layout's styling
        // shows instead.
        binding.submitETV.setBackground(null)
        dialog.show()
    }

    /**
     * Wraps the body in an ACTION_SEND intent with a fixed recipient and a subject built from the
     * app name. Passing it through a chooser lets the user pick the sending app.
     */
    private fun sendFeedback(body: String, activity: Activity) {
        val emailIntent = Intent(Intent.ACTION_SEND)

        emailIntent.setType("plain/text")
        emailIntent.putExtra(
            Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example")
        )
        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT, activity.resources.getString(R.string.app_name) + "to - Feedback"
        )
        emailIntent.putExtra(Intent.EXTRA_TEXT, body)

        activity.startActivity(Intent.createChooser(emailIntent, ""))
    }


    /**
     * Opens this app's store listing by its package name. The market: URI tries the store app
     * first.
     */
    fun reviewsLink(activity: Activity) {
        val appPackageName = activity.getPackageName() // getPackageName() from Context or Activity object

        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=$appPackageName")
        )
        // NO_HISTORY keeps the listing out of the back stack after the user leaves it.
        // MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        try {
            activity.startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    /**
     * Builds and shows the rating bottom sheet. starValue is the shared source of the current
     * rating: star taps write to it, and the observer below reacts to each change. lifecycleOwner
     * bounds how long that observer is active.
     */
    fun setRatingBarDialogue(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        starValue: MainViewModel
    ) {
        val binding: RatingLayoutBinding = RatingLayoutBinding.inflate(
            activity.getLayoutInflater()
        )
        val context: Context = activity
        val dialog = BottomSheetDialog(context)
        dialog.setCanceledOnTouchOutside(false)
        // The behaviour comes from the bottomSheet view inside the inflated layout and is set up
        // before setContentView. It opens fully expanded with a fixed 1200-pixel peek height.
        // setFitToContents(false) changes how the sheet's intermediate height is computed.
        val bottomSheetBehavior: BottomSheetBehavior<*> =
            BottomSheetBehavior.from<View?>(binding.bottomSheet)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        bottomSheetBehavior.setFitToContents(false)
        bottomSheetBehavior.setPeekHeight(1200)
        dialog.setContentView(binding.getRoot())

        // The fifth star starts the rotate animation once, when the sheet is built.
        val startAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation)
        binding.star5.startAnimation(startAnimation)

        // The counter defaults to 0 when it has never been stored.
        val prefRatingCounter = SharedPref.getInt(context, LauncherActivity.RATING_COUNTER_VALUE, 0)

        // Only when the counter is exactly 3 is the sheet made non-cancelable. In that case the
        // close icon is the only way out. For every other value, back or swipe closes it and the
        // icon is hidden.
        if (prefRatingCounter == 3) {
            dialog.setCancelable(false)
            binding.crossIV.visibility = VISIBLE
            binding.crossIV.setOnClickListener(OnClickListener { v: View? ->
                dialog.dismiss()
            })
        } else {
            dialog.setCancelable(true)
            binding.crossIV.visibility = INVISIBLE
        }

        // Any dismissal resets the shared rating to 0, including the rate button's own dismiss and
        // the close icon. At 0 none of the observer's branches match.
        dialog.setOnDismissListener { dialog: DialogInterface? ->
            starValue.updateRatingValue(0)
        }

        // Per-star toggle state: tapping an already selected star steps the rating back down
        var star1Value = 0
        var star2Value = 0
        var star3Value = 0
        var star4Value = 0
        var star5Value = 0

        // The flags are declared outside this observer, so they survive each emission. The star
        // listeners are replaced on every emission, but the new closures share the same flags.
        var ratingValue = starValue.rattingValue
        ratingValue.observe(lifecycleOwner) { ratingValue: Int? ->
            if (ratingValue != null && ratingValue == 1 || (ratingValue != null && ratingValue == 2)) {
                binding.emojiIconIV.setImageResource(R.drawable.icon_for_one_star)
                binding.titleTV.text = activity.resources.getString(R.string.lbl_oh_no)
                binding.messageTV.text =
                    activity.resources.getString(R.string.lbl_please_leave_us_feedback)
                binding.rateBtn.text = activity.resources.getString(R.string.lbl_rate)
            } else if (ratingValue != null && ratingValue == 3) {
                binding.titleTV.text = activity.resources.getString(R.string.lbl_oh_no)
                binding.messageTV.text =
                    activity.resources.getString(R.string.lbl_please_leave_us_feedback)
                binding.rateBtn.text = activity.resources.getString(R.string.lbl_rate)
                binding.emojiIconIV.setImageResource(R.drawable.icon_for_three_stars)
            } else if (ratingValue != null && ratingValue == 4) {
                binding.titleTV.text =
                    activity.resources.getString(R.string.lbl_thanks_we_like_you_to)
                binding.messageTV.text =
                    activity.resources.getString(R.string.lbl_please_leave_us_feedback)
                binding.rateBtn.text = activity.resources.getString(R.string.lbl_rate)
                binding.emojiIconIV.setImageResource(R.drawable.icon_for_four_stars)
            } else if (ratingValue != null && ratingValue == 5) {
                binding.titleTV.text =
                    activity.resources.getString(R.string.lbl_thanks_we_like_you_to)
                binding.messageTV.text = ("There is no better way to\n share your love for " + activity.resources.getString(
                    R.string.app_name
                ) + " than\n giving us a nice review!")
                binding.rateBtn.text =
                    activity.resources.getString(R.string.lbl_rate_on_google_play)
                binding.emojiIconIV.setImageResource(R.drawable.icon_for_five_stars)
            }

            // Any rating from 1 to 4 sends the rate button to the feedback dialog, and 5 sends it
            // to the store listing. Both paths then dismiss the sheet, which resets the rating
            // through the dismiss listener.
            if (ratingValue != null && ratingValue == 1 || (ratingValue != null && ratingValue == 2) ||
                (ratingValue != null && ratingValue == 3) || (ratingValue != null && ratingValue == 4)
            ) {
                binding.rateBtn.setOnClickListener(OnClickListener { v: View? ->
                    feedBackDialog(activity)
                    dialog.dismiss()
                })
            } else if (ratingValue != null && ratingValue == 5) {
                binding.rateBtn.setOnClickListener(OnClickListener { v: View? ->
                    reviewsLink(activity)
                    dialog.dismiss()
                })
            }

            // The rating is set to 1 before the toggle runs. If star one was the last one
            // selected, every flag drops to 0 and all five icons are emptied. Otherwise only star
            // one is filled and its flag becomes 1.
            binding.star1.setOnClickListener(OnClickListener { v: View? ->
                starValue.updateRatingValue(1)
                // The chained assignments copy the 0 just stored in star1Value into every other
                // flag.
                if (star1Value == 1) {
                    star1Value = 0
                    star2Value = star1Value
                    star3Value = star2Value
                    star4Value = star3Value
                    star5Value = star4Value
                    binding.star1.setImageResource(R.drawable.star_empty)
                    binding.star2.setImageResource(R.drawable.star_empty)
                    binding.star3.setImageResource(R.drawable.star_empty)
                    binding.star4.setImageResource(R.drawable.star_empty)
                    binding.star5.setImageResource(R.drawable.star_empty)
                } else {
                    binding.star1.setImageResource(R.drawable.star_fill)
                    binding.star2.setImageResource(R.drawable.star_empty)
                    binding.star3.setImageResource(R.drawable.star_empty)
                    binding.star4.setImageResource(R.drawable.star_empty)
                    binding.star5.setImageResource(R.drawable.star_empty)

                    star1Value += 1
                    star2Value = 0
                    star3Value = star2Value
                    star4Value = star3Value
                    star5Value = star4Value
                }
            })

            // Tapping star two from nothing fills stars one and two, sets the flags to 1,1,0,0,0
            // and the rating to 2. Tapping it again clears flag two, steps the rating back to 1
            // and empties stars two to five.
            binding.star2.setOnClickListener(OnClickListener { v: View? ->
                if (star2Value == 1) {
                    star2Value = 0
                    star1Value = 1
                    star3Value = star2Value
                    star4Value = star3Value
                    star5Value = star4Value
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
                    star4Value = star3Value
                    star5Value = star4Value
                    starValue.updateRatingValue(2)
                }
            })

            // Tapping star three fills stars one to three, sets the flags to 1,1,1,0,0 and the
            // rating to 3. Tapping it again steps back to rating 2 with stars three to five
            // emptied.
            binding.star3.setOnClickListener(OnClickListener { v: View? ->
                if (star3Value == 1) {
                    starValue.updateRatingValue(2)
                    star3Value = 0
                    star1Value = 1
                    star2Value = 1
                    star4Value = 0
                    star5Value = star4Value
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
                    star5Value = star4Value
                    starValue.updateRatingValue(3)
                }
            })

            // Tapping star four fills stars one to four with rating 4. Tapping it again steps back
            // to 3 and empties stars four and five.
            binding.star4.setOnClickListener(OnClickListener { v: View? ->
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
            })

            // Tapping star five fills all five stars and sets rating 5, which switches the rate
            // button to the store link. Tapping it again steps back to 4 and empties only star
            // five.
            binding.star5.setOnClickListener(OnClickListener { v: View? ->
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
            })
        }
        // The sheet is shown only after the observer is registered.
        dialog.show()
    }
}
