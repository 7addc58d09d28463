/*
 * Shared constants: a permission request code, a photo request code and a photo byte limit.
 */
package com.meldator.lexinglejian.base

const val PERMISSION_REQUEST_CODE = 8
const val PHOTO_REQUEST_CODE = 0x100
const val PHOTO_MAX_BYTE = 1000L
