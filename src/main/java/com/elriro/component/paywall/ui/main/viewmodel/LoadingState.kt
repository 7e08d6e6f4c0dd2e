/*
 * Names the three phases the paywall screen's data load can be in.
 */
package com.elriro.component.paywall.ui.main.viewmodel

enum class LoadingState {
    LOADING,
    SUCCESS,
    ERROR
}
