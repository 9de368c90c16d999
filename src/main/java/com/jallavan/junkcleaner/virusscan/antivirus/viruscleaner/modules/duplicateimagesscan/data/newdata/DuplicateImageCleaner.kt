package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.data.newdata

/**
 * One MediaStore image of a duplicate scan. isValid starts true and is cleared when no fingerprint
 * can be made. Equality is by id, so lists still find an image after isChecked or isSimilar change.
 */
class DuplicateImageCleaner {
    /**
     * MediaStore row id and the only field used by equals and hashCode, so it must not change
     * while the image sits in a hash-based set or map.
     */
    var id: Long = 0
    var path: String? = null
    var name: String? = null
    var mimetype: String? = null
    var size: Long = 0
    var dateModified: Long = 0
    var dateTaken: Long = 0
    var finger: Long = 0
    var isValid: Boolean = true
    var isSimilar: Boolean = false
    var isChecked: Boolean = false

    override fun equals(other: Any?): Boolean {
        return other is DuplicateImageCleaner && other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
