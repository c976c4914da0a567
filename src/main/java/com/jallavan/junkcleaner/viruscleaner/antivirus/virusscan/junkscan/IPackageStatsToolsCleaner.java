/*
 * Scans installed apps for cache sizes. startObserver starts a background thread that lists
 * installed applications and asks the PackageManager for each package's stats through
 * getPackageSizeInfo, found by reflection. Results arrive in PackageStatsObserver, which appends
 * packages with non-zero cache to the caller's list and keeps a running total in mTotalSize and
 * the parent bean. Callers can poll runObserver, which drops to false once the observer's count
 * condition is met. Once timeOut is true, later callbacks do nothing.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.junkscan;

import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.RemoteException;
import android.util.Log;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.App;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.junkscan.model.JunkChildBeanCleaner;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.junkscan.model.JunkMotherBeanCleaner;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class IPackageStatsToolsCleaner {

    private JunkMotherBeanCleaner systemJunkMotherBeanCleaner;
    /**
     * Replaced by the caller's list in startObserver, so the observer adds entries straight into
     * that list.
     */
    private ArrayList<JunkChildBeanCleaner> mSysCaches = new ArrayList<>();
    private int mScanCount;
    /**
     * Size of the installed-app list, which includes this app even though this app is never
     * queried.
     */
    private int mTotalCount;
    private HashMap<String, String> mAppNames = new HashMap<>();

    public long mTotalSize = 0;
    public boolean timeOut;
    public boolean runObserver;

    public void startObserver(ArrayList<JunkChildBeanCleaner> outList, final JunkMotherBeanCleaner cacheJunkMotherBeanCleaner) {
        mSysCaches = outList;
        systemJunkMotherBeanCleaner = cacheJunkMotherBeanCleaner;
        runObserver = true;
        mTotalSize = 0;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PackageManager pm = App.instance
                        .getPackageManager();
                    List<ApplicationInfo> infos = pm
                        .getInstalledApplications(256);
                    PackageStatsObserver statsObserver = new PackageStatsObserver();
                    mScanCount = 0;
                    mTotalCount = infos.size();
                    mAppNames = new HashMap<>();
                    for (int i = 0; i < mTotalCount; i++) {
                        ApplicationInfo info = infos.get(i);
                        // This app is skipped, so with N installed apps including itself, only N-1
                        // size requests are sent.
                        if (info.packageName != null
                            && info.packageName
                            .equals(App.instance.getPackageName())) {
                            continue;
                        }
                        mAppNames.put(info.packageName, pm.getApplicationLabel(info).toString());
                        getPackageInfo(info.packageName, statsObserver);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void getPackageInfo(String pkg, IPackageStatsObserver.Stub statsObserver) {
        try {
            PackageManager mPM = App.instance.getPackageManager();
            // Looked up by reflection on the PackageManager's runtime class; reflection exceptions
            // are caught and dropped.
            mPM.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class)
                .invoke(mPM, pkg, statsObserver);
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
    }

    private class PackageStatsObserver extends IPackageStatsObserver.Stub {

        @Override
        public void onGetStatsCompleted(PackageStats pStats, boolean succeeded)
            throws RemoteException {
            if (timeOut) {
                return;
            }
            // Counted before the success check, so failed or null results still advance toward
            // completion.
            mScanCount++;
            if (pStats != null && succeeded) {
                JunkChildBeanCleaner junkChildBeanCleaner = new JunkChildBeanCleaner();
                junkChildBeanCleaner.setName(pStats.packageName);
                // Junk size is internal plus external cache; for example, 1200 + 300 bytes gives
                // 1500.
                junkChildBeanCleaner.setSize(pStats.cacheSize + pStats.externalCacheSize);
                // Zero-size packages are counted but not listed or added to the total.
                if (junkChildBeanCleaner.getSize() > 0) {
                    mSysCaches.add(junkChildBeanCleaner);
                    mTotalSize += junkChildBeanCleaner.getSize();
                    systemJunkMotherBeanCleaner.setSize(mTotalSize);
                }
                Log.d(toString(), "packageStats.packageName " + pStats.packageName + " "
                    + junkChildBeanCleaner.getSize());
            }
            // With 10 installed apps including this one, 9 callbacks arrive. On the 9th,
            // mScanCount is 9 and 9 + 1 equals 10, so the list is reversed and runObserver is
            // cleared.
            if ((mScanCount + 1) == mTotalCount) {
                Collections.reverse(mSysCaches);
                runObserver = false;
            }
        }

    }
}
