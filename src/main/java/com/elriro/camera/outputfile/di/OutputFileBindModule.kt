/*
 * Hilt module that supplies OutputFileRepositoryImpl wherever OutputFileRepository is injected, in
 * the application-wide component.
 */
package com.elriro.camera.outputfile.di

import com.elriro.camera.outputfile.data.OutputFileRepositoryImpl
import com.elriro.camera.outputfile.domain.OutputFileRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class OutputFileBindModule {

    /**
     * Dagger wires the constructor-injected implementation directly, so no body is needed.
     */
    @Binds
    abstract fun bindOutputFileRepository(outputFileRepositoryImpl: OutputFileRepositoryImpl): OutputFileRepository
}
