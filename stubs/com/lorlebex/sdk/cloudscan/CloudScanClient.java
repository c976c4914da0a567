/*
 * Stand-in for the Lorlebex cloud-scan SDK (com.lorlebex.sdk), which no package registry serves.
 * The real client sends samples to a cloud service; this one scans on the device itself, with no
 * network (region and timeouts are accepted and have no effect). Each scan runs on its own
 * background thread and reports to its listener on the main thread. Items are scored by
 * LocalScanner: 10 for the EICAR test signature, 0 otherwise.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.Region;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CloudScanClient {
    private static final String TAG = "CloudScanClient";
    /** Error code: nothing given can be scanned. */
    private static final int INVALID_INPUT = 2;
    /** Error code: the scan failed before any item was scanned. */
    private static final int IO_EXCEPTION = 5;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CloudScanClient(Context context) {
        this.context = context;
    }

    /** Scans the APK file of every installed app (ApplicationInfo.sourceDir). */
    public void startQuickScan(CloudScanListener listener) {
        start(listener, () -> {
            PackageManager pm = context.getPackageManager();
            List<Item> items = new ArrayList<>();
            for (ApplicationInfo app : pm.getInstalledApplications(0)) {
                if (app.sourceDir != null) {
                    items.add(new Item(new File(app.sourceDir), pm.getApplicationLabel(app).toString(),
                            app.packageName));
                }
            }
            return items;
        });
    }

    /**
     * Scans the given files, and the files in the given folders and their subfolders. Paths that do
     * not exist or cannot be read are skipped; if none is left, the listener gets INVALID_INPUT.
     */
    public void startFolderScan(List<String> paths, CloudScanListener listener) {
        // Copied here, on the caller's thread: the caller may change its list while the scan runs.
        final List<String> given = paths == null ? new ArrayList<>() : new ArrayList<>(paths);
        start(listener, () -> {
            List<File> roots = new ArrayList<>();
            for (String path : given) {
                File file = path == null ? null : new File(path);
                if (file != null && file.exists() && file.canRead()) {
                    roots.add(file);
                } else {
                    Log.w(TAG, "Not scanned, missing or unreadable: " + path);
                }
            }
            if (roots.isEmpty()) {
                throw new InvalidInputException(given.isEmpty() ? "No paths to scan"
                        : "None of the paths exists or can be read: " + given);
            }
            return fileItems(LocalScanner.collectFiles(roots));
        });
    }

    /** Scans every file of the shared external storage, recursively. */
    public void startComprehensiveScan(CloudScanListener listener) {
        start(listener, () -> {
            File root = Environment.getExternalStorageDirectory();
            if (root == null || !root.isDirectory() || !root.canRead()) {
                throw new InvalidInputException("External storage cannot be read: " + root);
            }
            return fileItems(LocalScanner.collectFiles(Collections.singletonList(root)));
        });
    }

    private void start(CloudScanListener listener, ItemSource source) {
        new Thread(() -> scan(listener, source), "lorlebex-local-scan").start();
    }

    /** Runs on the scan thread; every callback is posted to the main thread, in order. */
    private void scan(CloudScanListener listener, ItemSource source) {
        final List<Item> items;
        try {
            items = source.items();
        } catch (InvalidInputException e) {
            post(() -> listener.onScanError(INVALID_INPUT, e.getMessage()));
            return;
        } catch (RuntimeException e) {
            Log.w(TAG, "Scan failed", e);
            post(() -> listener.onScanError(IO_EXCEPTION, String.valueOf(e)));
            return;
        }
        post(listener::onScanStarted);
        final int total = items.size();
        final ArrayList<AppInfo> results = new ArrayList<>(total);
        for (int i = 0; i < total; i++) {
            Item item = items.get(i);
            final AppInfo result;
            try {
                result = LocalScanner.scan(item.file, item.name, item.packageName);
            } catch (IOException | SecurityException e) {
                // Left out of the results: the caller counts such items as scanned without a verdict.
                Log.w(TAG, "Not scanned, cannot read " + item.file + ": " + e);
                continue;
            }
            results.add(result);
            final int current = i + 1;
            post(() -> listener.onScanProgress(current, total, result));
        }
        post(() -> listener.onScanFinished(results));
    }

    private void post(Runnable callback) {
        mainHandler.post(callback);
    }

    private static List<Item> fileItems(List<File> files) {
        List<Item> items = new ArrayList<>(files.size());
        for (File file : files) {
            items.add(new Item(file, file.getName(), ""));
        }
        return items;
    }

    /** One thing to scan: a file, with the name and package to report it under. */
    private static final class Item {
        final File file;
        final String name;
        final String packageName;

        Item(File file, String name, String packageName) {
            this.file = file;
            this.name = name;
            this.packageName = packageName;
        }
    }

    /** Lists what a scan covers; called on the scan thread. */
    private interface ItemSource {
        List<Item> items() throws InvalidInputException;
    }

    private static final class InvalidInputException extends Exception {
        private static final long serialVersionUID = 1L;

        InvalidInputException(String message) {
            super(message);
        }
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            Context app = context.getApplicationContext();
            this.context = app != null ? app : context;
        }

        /** No effect: nothing is sent to any region. */
        public Builder setRegion(Region region) {
            return this;
        }

        /** No effect: the scan makes no connection. */
        public Builder setConnectionTimeout(int timeoutMillis) {
            return this;
        }

        /** No effect: the scan makes no connection. */
        public Builder setSocketTimeout(int timeoutMillis) {
            return this;
        }

        public CloudScanClient build() {
            return new CloudScanClient(context);
        }
    }
}
