package android.content.pm;

import android.content.pm.PackageStats;

/**
 * The platform's hidden callback for PackageManager.getPackageSizeInfo.
 */
oneway interface IPackageStatsObserver {
    void onGetStatsCompleted(in PackageStats pStats, boolean succeeded);
}
