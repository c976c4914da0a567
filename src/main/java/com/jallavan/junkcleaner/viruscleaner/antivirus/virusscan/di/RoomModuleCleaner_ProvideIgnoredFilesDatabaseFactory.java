/*
 * Dagger factory for the ignored-files database. get() takes a Context from its provider and has
 * RoomModuleCleaner.INSTANCE.provideIgnoredFilesDatabase build the database from it, with no
 * caching here.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.di;

import android.content.Context;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room.IgnoredFilesDatabaseCleaner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModuleCleaner_ProvideIgnoredFilesDatabaseFactory
    implements Factory<IgnoredFilesDatabaseCleaner> {
  /**
   * Queried on every get(), so the Context is resolved at call time, not when the factory is made.
   */
  private final Provider<Context> contextProvider;

  public RoomModuleCleaner_ProvideIgnoredFilesDatabaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IgnoredFilesDatabaseCleaner get() {
    return Preconditions.checkNotNullFromProvides(
        RoomModuleCleaner.INSTANCE.provideIgnoredFilesDatabase(contextProvider.get()));
  }

  public static RoomModuleCleaner_ProvideIgnoredFilesDatabaseFactory create(Provider<Context> contextProvider) {
    return new RoomModuleCleaner_ProvideIgnoredFilesDatabaseFactory(contextProvider);
  }

  /**
   * Proxies {@link RoomModuleCleaner#provideIgnoredFilesDatabase(Context)}.
   */
  public static IgnoredFilesDatabaseCleaner provideIgnoredFilesDatabase(Context context) {
    // Direct form for a caller that already has a Context; a null module result still throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        RoomModuleCleaner.INSTANCE.provideIgnoredFilesDatabase(context));
  }
}
