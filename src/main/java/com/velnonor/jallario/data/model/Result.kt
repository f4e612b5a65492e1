/*
 * Models a load as success with data, a loading marker, or an error with an exception and a code
 * that defaults to -1.
 */
package com.velnonor.jallario.data.model

sealed class Result<out R> {

    data class Success<out T>(val data: T) : Result<T>()
    object Loading : Result<Nothing>()
    data class Error(val exception: Exception, val code: Int = -1) : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[code=$code exception=$exception]"
            Loading -> "Loading"
        }
    }

}
