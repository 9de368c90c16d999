/*
 * Bundles text labels for the duplicate image scan, each defaulting to a string resource read
 * through the application instance.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.data.model

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di.MyApp

/**
 * Defaults are evaluated at each construction, so MyApp.instance must already be set.
 */
data class DuplicateImagesScanModel(
var txtDuplicateImage: String? =   MyApp.instance.resources.getString(
      R.string.msg_duplicate_image
  ),
var txtScanning: String? =  MyApp.instance.resources.getString(R.string.lbl_scanning2),
var txtSeventyFive : String? =     MyApp.instance.resources.getString(R.string.lbl_75),
var txtScanningOne : String? =  MyApp.instance.resources.getString(R.string.lbl_scanning),
)
