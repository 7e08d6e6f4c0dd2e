/*
 * Converts a value of type F into a T synchronously.
 */
package com.prinotra.vottak.common.mapper

interface Mapper<F, T> {
    fun map(from: F): T
}
