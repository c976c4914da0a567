/*
 * Six orderings, by size, name or date, each ascending or descending.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util

enum class SortTypeCleaner {
    SortBySizeAsc,
    SortBySizeDesc,
    SortByNameAsc,
    SortByNameDesc,
    SortByDateAsc,
    SortByDateDesc
}
