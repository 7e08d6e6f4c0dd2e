package com.prinotra.vottak.response.converter

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads the answers that carry no JSON model: Unit (the body, often empty, is dropped) and String
 * (the raw text). Every other type is left to the next converter (Moshi).
 */
class ResponseConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? = when (type) {
        Unit::class.java -> Converter<ResponseBody, Unit> { it.close() }
        String::class.java -> Converter<ResponseBody, String> { it.use { body -> body.string() } }
        else -> null
    }
}
