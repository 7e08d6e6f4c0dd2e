package com.prinotra.vottak.core.coroutine

import javax.inject.Qualifier

/**
 * The main-thread dispatcher. An unqualified CoroutineDispatcher is the IO one; a parameter named
 * mainDispatcher carries this qualifier so that Dagger can tell the two apart.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
