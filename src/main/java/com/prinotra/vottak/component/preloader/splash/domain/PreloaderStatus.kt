/*
 * How the splash load ended: done, or failed with its throwable.
 */
package com.prinotra.vottak.component.preloader.splash.domain

sealed class PreloaderStatus {
    data object Success : PreloaderStatus()
    data class Error(val e: Throwable) : PreloaderStatus()
}
