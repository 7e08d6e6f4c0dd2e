/*
 * Raised for bad ads configuration input, such as an unknown platform name.
 */
package com.elriro.component.ads.config.domain

class AdConfigurationException(message: String) : Exception(message)
