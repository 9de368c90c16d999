/*
 * Six sort orders: by size, name or date, each ascending or descending.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

enum class SortTypeClass {
    SortBySizeAsc, SortBySizeDesc, SortByNameAsc, SortByNameDesc, SortByDateAsc, SortByDateDesc
}
