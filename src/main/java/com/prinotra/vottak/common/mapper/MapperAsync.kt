/*
 * Converts an F into a T in a suspend call, so it may wait.
 */
package com.prinotra.vottak.common.mapper

interface MapperAsync<F, T> {
    suspend fun map(from: F): T
}
