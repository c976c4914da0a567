/*
 * Dagger factory for the whitelist-app DAO. get() obtains the whitelist database from its provider
 * and passes it to RoomModuleCleaner.INSTANCE.provideWhiteListAppDao, so the DAO's database is
 * whatever that provider yields at call time.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.di;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room.WhiteListAppDaoCleaner;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room.WhiteListAppDatabaseCleaner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModuleCleaner_ProvideWhiteListAppDaoFactory
    implements Factory<WhiteListAppDaoCleaner> {
  /**
   * Not touched by the constructor; first used when get() runs.
   */
  private final Provider<WhiteListAppDatabaseCleaner> databaseProvider;

  public RoomModuleCleaner_ProvideWhiteListAppDaoFactory(
      Provider<WhiteListAppDatabaseCleaner> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WhiteListAppDaoCleaner get() {
    // A null DAO from the module throws a NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(
        RoomModuleCleaner.INSTANCE.provideWhiteListAppDao(databaseProvider.get()));
  }

  public static RoomModuleCleaner_ProvideWhiteListAppDaoFactory create(
      Provider<WhiteListAppDatabaseCleaner> databaseProvider) {
    return new RoomModuleCleaner_ProvideWhiteListAppDaoFactory(databaseProvider);
  }

  /**
   * Proxies {@link RoomModuleCleaner#provideWhiteListAppDao(WhiteListAppDatabaseCleaner)}.
   */
  public static WhiteListAppDaoCleaner provideWhiteListAppDao(
      WhiteListAppDatabaseCleaner database) {
    // Uses the given database directly, bypassing any provider, with the same null check.
    return Preconditions.checkNotNullFromProvides(
        RoomModuleCleaner.INSTANCE.provideWhiteListAppDao(database));
  }
}
