/*
 * Builds ReportService from the injected Retrofit in each fragment's component. With no scope
 * annotation, each injection gets a newly created service.
 */
package com.elriro.component.feature.report.di

import com.elriro.component.feature.report.data.ReportService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import retrofit2.Retrofit

@Module
@InstallIn(FragmentComponent::class)
class ReportServiceModule {

    @Provides
    fun provideReportService(retrofit: Retrofit): ReportService =
        retrofit.create(ReportService::class.java)
}
