/*
 * Dagger factory for the signature database, typed as AntivirusDatabaseCleaner. get() passes a
 * Context from its provider to RoomModuleCleaner.INSTANCE.provideSignatureDatabase and returns the
 * result after a null check.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.di;

import android.content.Context;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.room.AntivirusDatabaseCleaner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModuleCleaner_ProvideSignatureDatabaseFactory
    implements Factory<AntivirusDatabaseCleaner> {
  private final Provider<Context> contextProvider;

  public RoomModuleCleaner_ProvideSignatureDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AntivirusDatabaseCleaner get() {
    // checkNotNullFromProvides turns a null module result into a NullPointerException. Nothing is
    // cached, so each call reaches the module again.
    return Preconditions.checkNotNullFromProvides(
        RoomModuleCleaner.INSTANCE.provideSignatureDatabase(contextProvider.get()));
  }

  public static RoomModuleCleaner_ProvideSignatureDatabaseFactory create(Provider<Context> contextProvider) {
    return new RoomModuleCleaner_ProvideSignatureDatabaseFactory(contextProvider);
  }

  /**
   * Proxies {@link RoomModuleCleaner#provideSignatureDatabase(Context)}.
   */
  public static AntivirusDatabaseCleaner provideSignatureDatabase(Context context) {
    // Same path as get(), but with a Context the caller supplies instead of the provider.
    return Preconditions.checkNotNullFromProvides(
        RoomModuleCleaner.INSTANCE.provideSignatureDatabase(context));
  }
}
