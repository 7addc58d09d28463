/*
 * Holds one feedback submission: its type, attached LocalMedia items, text and time, plus device,
 * platform, channel and app-version details.
 */
package com.dradeza.lexinglejian.bean

import com.luck.picture.lib.entity.LocalMedia

data class FeedbackBean(
    var feedback_type:String,
    var img:MutableList<LocalMedia>,
    var content:String,
    var time:String,
    var phone_type:String,
    var client_type:String,
    var system_version:String,
    var platform:String,
    var download_channel:String,
    var product_version:String,
    var lexing_ua_uuid:String
)
