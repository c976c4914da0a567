/*
 * Pairs an app's PackageInfo with a list of PermissionInfo and carries them through a Parcel.
 * writeToParcel writes the package info, then the list count, then each permission.
 * Creator.createFromParcel reads them back in that same order, so the two methods must change
 * together.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model

import android.content.pm.PackageInfo
import android.content.pm.PermissionInfo
import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class PermissionDetailCleaner(
    var packageInfo: PackageInfo,
    var permissions: ArrayList<PermissionInfo>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.packageInfo, flags)
        val permissionInfoCopySet: ArrayList<PermissionInfo> = this.permissions
        // The count goes before the items so the reader knows how many to read. An empty list
        // writes only 0.
        dest.writeInt(permissionInfoCopySet.size)
        for (writeParcelable in permissionInfoCopySet) {
            dest.writeParcelable(writeParcelable, flags)
        }
    }

    class Creator : Parcelable.Creator<PermissionDetailCleaner> {
        override fun createFromParcel(parcel: Parcel): PermissionDetailCleaner {
            val classLoader = PermissionDetailCleaner::class.java.classLoader
            // A null package info throws here, as does any null permission read in the loop below.
            var packageInfo: PackageInfo = parcel.readParcelable<PackageInfo>(classLoader)!!
            val readInt: Int = parcel.readInt()
            // The capacity is preset to the read count, so the loop fills the list without growing
            // it.
            val arrayList: ArrayList<PermissionInfo> = ArrayList<PermissionInfo>(readInt)
            for (i in 0 until readInt) {
                val info: PermissionInfo = parcel.readParcelable<PermissionInfo>(classLoader)!!
                arrayList.add(info)
            }
            return PermissionDetailCleaner(packageInfo, arrayList)
        }

        override fun newArray(size: Int): Array<PermissionDetailCleaner?> {
            return arrayOfNulls<PermissionDetailCleaner>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionDetailCleaner> = Creator()
    }
}
