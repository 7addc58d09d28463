/*
 * Four mutable flags, each false by default, that callers can set independently.
 */
package com.dradeza.lexinglejian.bean

data class SignalBean(var isBanner:Boolean=false, var isFront:Boolean=false, var isCategory:Boolean=false, var isUserInfo:Boolean=false)
