package com.elriro.remote_config.implement.di

import javax.inject.Qualifier

/** The remote config of the Varioqub A/B tests; unqualified is Firebase Remote Config. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Varioqub
