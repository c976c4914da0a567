package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan;

/**
 * The counter service reports each tick of its count here.
 */
interface IMyAidlCallbackCleaner {
    void onIncrement(int count);
}
