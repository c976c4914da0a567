/*
 * A mutable model for one child row of a junk group, holding a name, path, byte size and, when
 * flagged as an app cache, a list of JunkInfoCleaner entries that the adapter shows as nested
 * rows. compareTo orders children by size alone, so a natural-order sort puts the smallest first.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.junkscan.model;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.JunkInfoCleaner;

import java.util.ArrayList;

public class JunkChildBeanCleaner implements Comparable<JunkChildBeanCleaner> {
    private boolean isAppCache;
    private String name;
    private String path;
    private long size;
    private ArrayList<JunkInfoCleaner> appCacheBeens;

    /**
     * Starts with empty strings, zero size and an empty list, so the getters return null only if a
     * setter stores one; isAppCache starts false.
     */
    public JunkChildBeanCleaner() {
        name = "";
        path = "";
        size = 0;
        appCacheBeens = new ArrayList<>();
    }

    /**
     * Takes the path as given, so passing null leaves getPath returning null.
     */
    public JunkChildBeanCleaner(String path) {
        name = "";
        size = 0;
        appCacheBeens = new ArrayList<>();
        this.path = path;
    }

    public boolean isAppCache() {
        return isAppCache;
    }

    public void setAppCache(boolean appCache) {
        isAppCache = appCache;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public ArrayList<JunkInfoCleaner> getAppCacheBeens() {
        return appCacheBeens;
    }

    public void setAppCacheBeens(ArrayList<JunkInfoCleaner> appCacheBeens) {
        this.appCacheBeens = appCacheBeens;
    }

    @Override
    public int compareTo(JunkChildBeanCleaner o) {
        if (getSize() < o.getSize()) {
            return -1;
        } else if (getSize() == o.getSize()) {
            return 0;
        } else {
            return 1;
        }
    }
}
