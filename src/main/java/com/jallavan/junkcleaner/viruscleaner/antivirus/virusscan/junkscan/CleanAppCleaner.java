/*
 * Application that stores itself statically in onCreate, so helpers without a Context, such as
 * dp2px, can reach resources.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.junkscan;

import android.app.Application;

public class CleanAppCleaner extends Application {

    public static CleanAppCleaner myApplication = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getMyApplication returns null.
        myApplication = this;
    }

    public static CleanAppCleaner getMyApplication() {
        return myApplication;
    }

}
