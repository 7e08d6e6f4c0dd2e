package com.elriro.component.restriction.ui.models

/**
 * What a restriction limits; [name] goes into the restriction dialog's arguments.
 */
sealed class RestrictionType(val name: String) {
    class Upload : RestrictionType("upload")

    class Download : RestrictionType("download")
}
