/*
 * Multiplies dp by display density: 3 dp at density 2 gives 6 px.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.junkscan;

public class ScreenToolsCleaner {

    public static float dp2px(float dp) {
        return CleanAppCleaner.getMyApplication().getResources().getDisplayMetrics().density * dp;
    }

}
