/*
 * Reports a clicked item by its position in a list.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.interfaces

interface DeepCleanMediaCallBack {
    fun itemCLick(position: Int)
}
