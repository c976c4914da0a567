/*
 * Holds the selected star rating as LiveData that starts at 0, so observers see each update from
 * the rating sheet.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.rating

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SelectedPositionViewModel : ViewModel() {
    var rattingValue: MutableLiveData<Int> = MutableLiveData<Int>(0)

    fun updateRatingValue(newRattingValue: Int) {
        rattingValue.value = newRattingValue
    }
}
