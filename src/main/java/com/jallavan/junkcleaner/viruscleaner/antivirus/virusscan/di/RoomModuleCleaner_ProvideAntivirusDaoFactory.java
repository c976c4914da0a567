/*
 * Dagger factory for the antivirus DAO. get() pulls the database from the injected provider and
 * passes it to RoomModuleCleaner.INSTANCE.provideAntivirusDao. It stores nothing, so every call
 * asks the module again.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.di;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room.AntivirusDaoCleaner;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room.AntivirusDatabaseCleaner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModuleCleaner_ProvideAntivirusDaoFactory
    implements Factory<AntivirusDaoCleaner> {
  private final Provider<AntivirusDatabaseCleaner> databaseProvider;

  public RoomModuleCleaner_ProvideAntivirusDaoFactory(
      Provider<AntivirusDatabaseCleaner> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AntivirusDaoCleaner get() {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // here, rather than letting null reach an injection site.
    return Preconditions.checkNotNullFromProvides(
        RoomModuleCleaner.INSTANCE.provideAntivirusDao(databaseProvider.get()));
  }

  public static RoomModuleCleaner_ProvideAntivirusDaoFactory create(
      Provider<AntivirusDatabaseCleaner> databaseProvider) {
    return new RoomModuleCleaner_ProvideAntivirusDaoFactory(databaseProvider);
  }

  /** Proxies {@link RoomModuleCleaner#provideAntivirusDao(AntivirusDatabaseCleaner)}. */
  public static AntivirusDaoCleaner provideAntivirusDao(AntivirusDatabaseCleaner database) {
    // Same call as get(), for callers that already hold the database.
    return Preconditions.checkNotNullFromProvides(
        RoomModuleCleaner.INSTANCE.provideAntivirusDao(database));
  }
}
