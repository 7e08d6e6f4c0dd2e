/*
 * Lets Hilt inject CollectionNavigatorImpl wherever a fragment asks for a CollectionNavigator; the
 * binding is installed in the fragment component.
 */
package com.elriro.component.navigation.collection

import com.elriro.navigator.collection.CollectionNavigator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
abstract class CollectionNavBindModule {
    @Binds
    abstract fun bindCollectionNavigator(impl: CollectionNavigatorImpl): CollectionNavigator
}
