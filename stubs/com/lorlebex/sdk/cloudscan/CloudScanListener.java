/*
 * Stand-in for the Lorlebex cloud-scan SDK (com.lorlebex.sdk), which no package registry serves.
 * Receives the events of one scan, always on the main thread, in this order: onScanStarted, then
 * onScanProgress for each item scanned, then onScanFinished with every result; or onScanError
 * alone when the input cannot be scanned. It is a Java class so that Kotlin subclasses may take the
 * results as List or MutableList.
 */
package com.lorlebex.sdk.cloudscan;

import com.lorlebex.sdk.data.AppInfo;

import java.util.List;

public abstract class CloudScanListener {
    public CloudScanListener() {
    }

    public abstract void onScanStarted();

    /**
     * @param current 1-based position of this item among the items to scan
     * @param total   the number of items to scan
     * @param result  the verdict on this item
     */
    public abstract void onScanProgress(int current, int total, AppInfo result);

    /** @param errCode 2 (INVALID_INPUT): nothing given could be read; 5 (IO_EXCEPTION): the scan failed */
    public abstract void onScanError(int errCode, String message);

    /**
     * @param results a new ArrayList of every item's verdict, in scan order, which the listener
     *                may keep or change. Items that could not be read have none.
     */
    public abstract void onScanFinished(List<AppInfo> results);

    /** Not called by this stand-in, which offers no way to cancel a scan. */
    public abstract void onScanCanceled();

    /** Not called by this stand-in, which offers no way to interrupt a scan. */
    public abstract void onScanInterrupt();
}
