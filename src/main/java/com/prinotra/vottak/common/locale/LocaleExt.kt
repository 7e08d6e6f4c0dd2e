package com.prinotra.vottak.common.locale

import android.content.res.Resources
import java.util.Locale

/** The first locale of the configuration the resources use. */
val Resources.currentLocale: Locale
    get() = configuration.locales[0]
