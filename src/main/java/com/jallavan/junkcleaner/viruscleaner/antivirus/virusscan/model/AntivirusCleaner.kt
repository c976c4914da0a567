/*
 * Room entity for the antivirus_database table, one row per signature with its type, name and
 * description. It is made Parcelable by hand so rows can travel in Intents or Bundles.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @describe Bean：病毒的实体类，继承 Parcelable 接口，便于在类中传递对象
 */
@Entity(tableName = "antivirus_database")
data class AntivirusCleaner(
    @PrimaryKey var id: Int,
    var signature: String,
    var type: Int,
    var name: String,
    var description: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(signature)
        dest.writeInt(type)
        dest.writeString(name)
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<AntivirusCleaner> {
        /**
         * Reads fields in exactly the order writeToParcel writes them: id, signature, type, name,
         * description. Changing one side without the other misreads every later field.
         */
        override fun createFromParcel(parcel: Parcel): AntivirusCleaner {
            return AntivirusCleaner(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AntivirusCleaner?> {
            return arrayOfNulls(size)
        }

    }


}
