package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.junkscan.model;

import java.util.ArrayList;

/**
 * One junk category: its label, its total size in bytes and the items found in it.
 */
public class JunkMotherBeanCleaner {
    private String name;
    private long size;
    private ArrayList<JunkChildBeanCleaner> junkChildrenItem = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public ArrayList<JunkChildBeanCleaner> getJunkChildrenItem() {
        return junkChildrenItem;
    }

    public void setJunkChildrenItem(ArrayList<JunkChildBeanCleaner> junkChildrenItem) {
        this.junkChildrenItem = junkChildrenItem;
    }
}
