/*
 * Declares one callback that receives the position of a swiped item.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.interfaces

interface ItemTouchHelperAdapter {
    fun onItemSwiped(position: Int)
}
