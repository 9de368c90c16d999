/*
 * Holds the heading, percentage text and background drawable that the intro screen binds to.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.introscreens.data

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R

data class IntroModel(
    var introHeading: String = "10",
    var loadingPercentage: String = "10",
    var mainBg: Int = R.drawable.intro_bg_1
)
