package com.prinotra.vottak.common.network.profiling.domain

/**
 * One timing: how long something of the given type took, with a value of its own (an HTTP code,
 * an error code).
 */
data class ProfilingData(
    val timeMills: Long,
    val type: String,
    val value: Int = 0,
)
