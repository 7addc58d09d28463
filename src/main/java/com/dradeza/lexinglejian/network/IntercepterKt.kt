@file:JvmName("IntercepterKt")

package com.dradeza.lexinglejian.network

// Paths that are sent without an Authorization header while not logged in
val whiteList = arrayListOf<String>("/api/v1/user/info",
    "/api/v1/point/near",
    "/api/v1/scenery/detail",
    "/api/v1/search",
    "/api/v1/feedback",
    "/api/v1/point/search-scenery"
    )
