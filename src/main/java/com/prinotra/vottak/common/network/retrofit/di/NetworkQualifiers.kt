package com.prinotra.vottak.common.network.retrofit.di

import javax.inject.Qualifier

/** The client and Retrofit without the auth header and the token authenticator. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class NonSecure

/** The client and Retrofit for file transfers (long timeouts, no Rx adapter). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Transfer
