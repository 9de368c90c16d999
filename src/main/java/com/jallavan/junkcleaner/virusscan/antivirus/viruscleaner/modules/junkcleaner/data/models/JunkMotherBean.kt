package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.models

/**
 * One junk category: its title, the total size in bytes and the items found for it.
 */
class JunkMotherBean {
    var name: String = ""
    /**
     * Total in bytes; it is added to by whoever fills junkChildrenItem and is not recomputed from
     * the list.
     */
    var size: Long = 0
    var junkChildrenItem: ArrayList<JunkChildBean> = ArrayList()
}
