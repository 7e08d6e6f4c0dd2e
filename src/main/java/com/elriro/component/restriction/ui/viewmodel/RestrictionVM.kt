/*
 * Orbit container contract with RestrictionState and Unit side effects; the request methods answer
 * through onResolved callbacks instead of return values.
 */
package com.elriro.component.restriction.ui.viewmodel

import com.elriro.component.restriction.ui.models.RestrictionType
import org.orbitmvi.orbit.ContainerHost

interface RestrictionVM : ContainerHost<RestrictionState, Unit> {
    fun getFreeAttemptsCount(restrictionType: RestrictionType): Int

    fun requestVideoUpload(onResolved: (Boolean) -> Unit)

    fun requestVideoDownload(onResolved: (Boolean) -> Unit)

    fun onVideoUploaded()

    fun onVideoDownloaded()
}
