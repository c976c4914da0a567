package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One installed package and whether the listener service blocks its notifications; keyed by the
 * package name, so inserting a package again replaces its row.
 */
@Entity
data class AppsPackagesModel(
    @PrimaryKey val packageName: String,
    var isBlocked: Boolean
)
