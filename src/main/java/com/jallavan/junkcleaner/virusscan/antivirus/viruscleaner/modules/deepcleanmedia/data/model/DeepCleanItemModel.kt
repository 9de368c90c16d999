/*
 * Holds the background, icon, title and description shown for one deep-clean media category.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.model

class DeepCleanItemModel(val imgBG: Int, val imgSrc: Int, val itemName: String, val itemDetails: String)
