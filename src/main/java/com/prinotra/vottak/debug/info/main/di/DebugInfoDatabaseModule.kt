/*
 * Provides one app-wide Room instance of DebugInfoDatabase, stored in the file debug_info.db. The
 * builder adds no migrations, so raising the database version without adding one makes opening an
 * existing database fail.
 */
package com.prinotra.vottak.debug.info.main.di

import android.content.Context
import androidx.room.Room
import com.prinotra.vottak.debug.info.main.data.database.DebugInfoDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DebugInfoDatabaseModule {

    @Provides
    @Singleton
    fun provideDebugInfoDatabase(@ApplicationContext context: Context): DebugInfoDatabase =
        Room.databaseBuilder(context, DebugInfoDatabase::class.java, DATABASE_NAME).build()

    private const val DATABASE_NAME = "debug_info.db"
}
