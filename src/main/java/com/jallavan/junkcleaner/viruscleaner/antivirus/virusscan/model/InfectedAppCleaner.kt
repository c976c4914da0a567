/*
 * Pairs a permission detail with an antivirus result and carries both through a Parcel. Writing
 * and reading each hand off to the two parts in one fixed order: the permission detail first, then
 * the antivirus data.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model

import android.os.Parcel
import android.os.Parcelable

data class InfectedAppCleaner(
    var permissionDetailCleaner: PermissionDetailCleaner,
    var antivirusCleaner: AntivirusCleaner
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.permissionDetailCleaner.writeToParcel(dest, flags)
        this.antivirusCleaner.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<InfectedAppCleaner> {
        /**
         * Reads in the same order writeToParcel wrote, so swapping these two calls would misread
         * the Parcel.
         */
        override fun createFromParcel(parcel: Parcel): InfectedAppCleaner {
            return InfectedAppCleaner(
                PermissionDetailCleaner.CREATOR.createFromParcel(parcel),
                AntivirusCleaner.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<InfectedAppCleaner?> {
            return arrayOfNulls<InfectedAppCleaner>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfectedAppCleaner> = Creator()
    }
}
