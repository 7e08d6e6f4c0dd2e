package com.elriro.collection_page.di

import com.elriro.collection_page.data.CollectionPageManagerImpl
import com.elriro.collection_page.ui.CollectionPageManager
import dagger.Binds
import dagger.Module

@Module
abstract class CollectionPageBindModule {

    @Binds
    abstract fun bindCollectionManager(collectionPageManagerImpl: CollectionPageManagerImpl): CollectionPageManager
}
