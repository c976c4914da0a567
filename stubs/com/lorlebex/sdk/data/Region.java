/*
 * Stand-in for the Lorlebex cloud-scan SDK (com.lorlebex.sdk), which no package registry serves.
 * The scan region a client would talk to. This stand-in scans on the device itself, so the region
 * has no effect.
 */
package com.lorlebex.sdk.data;

public enum Region {
    /** The international service region. */
    INTL
}
