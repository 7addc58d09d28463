@file:JvmName("NetworkApiKt")

package com.dradeza.lexinglejian.network

     /**
      * Built once on first use, shared by all threads.
      */
     val  apiService:ApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.instance.getApi(ApiService::class.java, System.getProperty("lexinglejian.baseurl", ApiService.BASEURL))
}
