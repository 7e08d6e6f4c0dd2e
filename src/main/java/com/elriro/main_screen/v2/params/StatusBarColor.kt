/*
 * The two status bar colours the feed can set; TRANSPARENT is the starting one.
 */
package com.elriro.main_screen.v2.params

enum class StatusBarColor {
    TRANSPARENT,
    BLACK
}
