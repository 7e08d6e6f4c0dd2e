/*
 * Binds the hashtag page's manager interface to its implementation for code injected within a view
 * model's component.
 */
package com.elriro.discover.search.hashtag.page.di

import com.elriro.discover.search.hashtag.page.data.HashTagPageManagerImpl
import com.elriro.discover.search.hashtag.page.domain.HashTagPageManager
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class HashTagPageBindModule {

    @Binds
    abstract fun bindHashTagPageManager(impl: HashTagPageManagerImpl): HashTagPageManager
}
