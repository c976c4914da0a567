/*
 * Hilt module in the singleton component that builds three Room databases from the application
 * context and hands out each database's DAO. Every provider is scoped @Singleton, so all injection
 * sites share one database instance and one DAO per type. Each DAO provider receives its database
 * from the matching provider, so that database is built first.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.di

import android.content.Context
import androidx.room.Room
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room.AntivirusDaoCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room.AntivirusDatabaseCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room.IgnoredFilesDaoCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room.IgnoredFilesDatabaseCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room.WhiteListAppDaoCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room.WhiteListAppDatabaseCleaner
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RoomModuleCleaner {

    @Singleton
    @Provides
    fun provideWhiteListAppDatabase(@ApplicationContext context: Context): WhiteListAppDatabaseCleaner {
        // Stored under the name whiteListAppDatabase. When the schema version changes with no
        // migration defined, Room drops and recreates the tables, losing saved whitelist entries.
        // Queries may also run on the main thread.
        return Room.databaseBuilder(
            context,
            WhiteListAppDatabaseCleaner::class.java,
            "whiteListAppDatabase"
        )
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()
    }

    @Singleton
    @Provides
    fun provideWhiteListAppDao(database: WhiteListAppDatabaseCleaner): WhiteListAppDaoCleaner {
        return database.whiteListAppDao()
    }


    @Singleton
    @Provides
    fun provideSignatureDatabase(@ApplicationContext context: Context): AntivirusDatabaseCleaner {
        // On first creation Room copies the prepackaged asset database/antivirus.db, so the
        // signature table starts filled rather than empty. Main-thread queries are also allowed
        // here.
        return Room.databaseBuilder(
            context,
            AntivirusDatabaseCleaner::class.java,
            "antivirusDatabase"
        )
            .createFromAsset("database/antivirus.db")
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()
    }


    @Provides
    @Singleton
    fun provideAntivirusDao(database: AntivirusDatabaseCleaner): AntivirusDaoCleaner {
        return database.antivirusDao()
    }



    @Singleton
    @Provides
    fun provideIgnoredFilesDatabase(@ApplicationContext context: Context): IgnoredFilesDatabaseCleaner {
        // Unlike the other two databases, this one does not allow main-thread queries, so Room
        // throws if its DAO is queried on the main thread.
        return Room.databaseBuilder(
            context,
            IgnoredFilesDatabaseCleaner::class.java,
            "ignoredFilesDatabase"
        )
            .fallbackToDestructiveMigration()
            .build()
    }


    @Provides
    @Singleton
    fun provideIgnoredFilesDao(database: IgnoredFilesDatabaseCleaner): IgnoredFilesDaoCleaner {
        return database.ignoredFilesDao()
    }


}
