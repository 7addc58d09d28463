/*
 * Carries one crash report's device, version, identifier, time and reason fields as strings.
 */
package com.dradeza.lexinglejian.json

data class CrashJson(
    val phone_type: String,
    val system_info: String,
    val cpu_type: String,
    val product_version: String,
    val lexing_ua_uuid: String,
    val time: String,
    val reason: String
)
