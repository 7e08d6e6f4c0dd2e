/*
 * Hilt binds CollectionPageManagerImpl as the CollectionPageManager for the ViewModel component,
 * so ViewModels asking for the interface get the injected implementation.
 */
package com.elriro.collection_page.di

import com.elriro.collection_page.data.CollectionPageManagerImpl
import com.elriro.collection_page.ui.CollectionPageManager
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class CollectionPageBindModule {

    @Binds
    abstract fun bindCollectionManager(collectionPageManagerImpl: CollectionPageManagerImpl): CollectionPageManager
}
