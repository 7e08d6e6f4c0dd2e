/*
 * Reports that a first-launch user reached the given feed position.
 */
package com.prinotra.vottak.ftue.domain

interface FTUEEventRepository {
    fun sendVideoReached(position: Int)
}
