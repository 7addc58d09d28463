/*
 * Wraps one invite code; Gson reads and writes it under the key invite_code.
 */
package com.dradeza.lexinglejian.json

import com.google.gson.annotations.SerializedName

data class InviteJson(
    @SerializedName("invite_code") val invite: String,
)
