/*
 * Declares a single callback method that takes one integer position.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.interfaces

interface JunkItemInterface {
    fun getItemPosition(position:Int)
}
