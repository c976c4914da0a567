/*
 * Stand-in for the Lorlebex cloud-scan SDK (com.lorlebex.sdk), which no package registry serves.
 * The verdict on one scanned item (an installed app's APK, or a file): what it is, where it is, its
 * MD5, and its score from 0 (nothing known found) to 10 (a known threat, named in virusName).
 * Natural order: highest score first, then by name and path.
 */
package com.lorlebex.sdk.data;

public final class AppInfo implements Comparable<AppInfo> {
    private final String appName;
    private final String packageName;
    private final String apkPath;
    private final String md5;
    private final int score;
    private final String virusName;

    /**
     * @param appName     the app's label, or the file's name for a file
     * @param packageName the app's package name, or "" for a file
     * @param apkPath     the scanned file: an app's APK, or the file itself
     * @param md5         lower-case hex MD5 of the file's bytes
     * @param score       0 to 10; 8 and above is malware, 6 and 7 is a potentially unwanted app
     * @param virusName   the threat found, or "" when none
     */
    public AppInfo(String appName, String packageName, String apkPath, String md5, int score,
            String virusName) {
        this.appName = appName;
        this.packageName = packageName;
        this.apkPath = apkPath;
        this.md5 = md5;
        this.score = score;
        this.virusName = virusName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getApkPath() {
        return apkPath;
    }

    public String getMd5() {
        return md5;
    }

    public int getScore() {
        return score;
    }

    public String getVirusName() {
        return virusName;
    }

    @Override
    public int compareTo(AppInfo other) {
        int byScore = Integer.compare(other.score, score);
        if (byScore != 0) {
            return byScore;
        }
        int byName = appName.compareToIgnoreCase(other.appName);
        return byName != 0 ? byName : apkPath.compareTo(other.apkPath);
    }

    @Override
    public String toString() {
        return "AppInfo{" + appName + ", " + packageName + ", " + apkPath + ", score=" + score
                + (virusName.isEmpty() ? "" : ", " + virusName) + "}";
    }
}
