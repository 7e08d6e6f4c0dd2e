/*
 * Records one timing through a call that does not suspend.
 */
package com.prinotra.vottak.common.network.profiling.domain

interface ProfilingRepository {
    fun sendProfiling(profilingData: ProfilingData)
}
