/*
 * Enumerates the four states of a network request.
 */
package com.dradeza.lexinglejian.constance

enum class NetStatus {
    REQESTING,
    SUCCESS,
    FAIL,
    NONE
}
