package com.prinotra.vottak.common.mapper

interface Mapper<F, T> {
<<<<<<< HEAD

=======
>>>>>>> main
    fun map(from: F): T
}
