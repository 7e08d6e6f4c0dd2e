/*
 * Exposes the inter-page ad manager from the application component to code that Hilt does not
 * inject.
 */
package component.ads.implement.di

import component.ads.implement.ui.inter_page.InterPageAdManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface InterPageAdEntryPoint {
    val interPageAdManager: InterPageAdManager
}
