/*
 * Holds a single flag telling whether the user has premium.
 */
package com.elriro.component.restriction.ui.viewmodel

data class RestrictionState(val isPremium: Boolean)
