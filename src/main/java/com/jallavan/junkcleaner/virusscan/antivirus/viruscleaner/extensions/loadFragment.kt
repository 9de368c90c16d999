package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.extensions

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Places [fragment] in [containerId], replacing what is there. [args] become the fragment's
 * arguments when given; [enterAnim] and [exitAnim] are used only when both are set.
 */
fun AppCompatActivity.loadFragment(
    containerId: Int,
    fragment: Fragment,
    args: Bundle?,
    tag: String,
    addToBackStack: Boolean,
    allowStateLoss: Boolean,
    enterAnim: Int?,
    exitAnim: Int?
) {
    if (args != null) fragment.arguments = args
    val transaction = supportFragmentManager.beginTransaction()
    // Sets only enter and exit animations; popping this entry runs none.
    if (enterAnim != null && exitAnim != null) transaction.setCustomAnimations(enterAnim, exitAnim)
    transaction.replace(containerId, fragment, tag)
    if (addToBackStack) transaction.addToBackStack(tag)
    // commit throws once the activity has saved its state; commitAllowingStateLoss goes through,
    // but the change can be lost on restore.
    if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
}
