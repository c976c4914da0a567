/*
 * Dagger factory for the ignored-files DAO. On each call, get() fetches the ignored-files database
 * from its provider and passes it to RoomModuleCleaner.INSTANCE.provideIgnoredFilesDao. No result
 * is kept, so repeated calls repeat the module call.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.di;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room.IgnoredFilesDaoCleaner;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room.IgnoredFilesDatabaseCleaner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModuleCleaner_ProvideIgnoredFilesDaoFactory
    implements Factory<IgnoredFilesDaoCleaner> {
  /**
   * Read inside get(); the constructor only stores it.
   */
  private final Provider<IgnoredFilesDatabaseCleaner> databaseProvider;

  public RoomModuleCleaner_ProvideIgnoredFilesDaoFactory(
      Provider<IgnoredFilesDatabaseCleaner> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IgnoredFilesDaoCleaner get() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        RoomModuleCleaner.INSTANCE.provideIgnoredFilesDao(databaseProvider.get()));
  }

  public static RoomModuleCleaner_ProvideIgnoredFilesDaoFactory create(
      Provider<IgnoredFilesDatabaseCleaner> databaseProvider) {
    return new RoomModuleCleaner_ProvideIgnoredFilesDaoFactory(databaseProvider);
  }

  /**
   * Proxies {@link RoomModuleCleaner#provideIgnoredFilesDao(IgnoredFilesDatabaseCleaner)}.
   */
  public static IgnoredFilesDaoCleaner provideIgnoredFilesDao(
      IgnoredFilesDatabaseCleaner database) {
    // Skips the provider and uses the database passed in, with the same null check.
    return Preconditions.checkNotNullFromProvides(
        RoomModuleCleaner.INSTANCE.provideIgnoredFilesDao(database));
  }
}
