package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The vertical LinearLayoutManager of the app manager's list.
 */
class WrapContentLinearLayoutManagerCleaner(context: Context) : LinearLayoutManager(context)
