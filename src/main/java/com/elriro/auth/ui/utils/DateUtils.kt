/*
 * Reads the current year from a Calendar built for the default time zone and locale.
 */
package com.elriro.auth.ui.utils

import java.util.Calendar

fun getCurrentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)
