/*
 * Dagger factory for the whitelist-app database. get() hands a Context from its provider to
 * RoomModuleCleaner.INSTANCE.provideWhiteListAppDatabase and returns the non-null result; this
 * class keeps no instance between calls.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.di;

import android.content.Context;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room.WhiteListAppDatabaseCleaner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModuleCleaner_ProvideWhiteListAppDatabaseFactory
    implements Factory<WhiteListAppDatabaseCleaner> {
  /**
   * Resolved inside get(), not at construction.
   */
  private final Provider<Context> contextProvider;

  public RoomModuleCleaner_ProvideWhiteListAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WhiteListAppDatabaseCleaner get() {
    // Each call reaches the module again; a null result throws a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(
        RoomModuleCleaner.INSTANCE.provideWhiteListAppDatabase(contextProvider.get()));
  }

  public static RoomModuleCleaner_ProvideWhiteListAppDatabaseFactory create(Provider<Context> contextProvider) {
    return new RoomModuleCleaner_ProvideWhiteListAppDatabaseFactory(contextProvider);
  }

  /**
   * Proxies {@link RoomModuleCleaner#provideWhiteListAppDatabase(Context)}.
   */
  public static WhiteListAppDatabaseCleaner provideWhiteListAppDatabase(Context context) {
    // Static form for a caller that already holds a Context.
    return Preconditions.checkNotNullFromProvides(
        RoomModuleCleaner.INSTANCE.provideWhiteListAppDatabase(context));
  }
}
