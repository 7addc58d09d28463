/*
 * Builds the single networking client: OkHttp with logging, header and token interceptors plus
 * 30-second timeouts, and Retrofit with a Gson converter. The base URL comes from the system
 * property lexinglejian.baseurl, falling back to ApiService.BASEURL. Both apiService and
 * NetworkApi.instance are created lazily under a lock on first access.
 */
package com.dradeza.lexinglejian.network

import com.dradeza.baselib.network.BaseNetworkApi
import me.hgj.jetpackmvvm.network.interceptor.logging.LogInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

     /**
      * Created on first access, including the first access from TokenInterceptor's refresh call.
      */
     val  apiService:ApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.instance.getApi(ApiService::class.java, System.getProperty("lexinglejian.baseurl", ApiService.BASEURL))
}

class NetworkApi : BaseNetworkApi() {

    companion object {
        val instance: NetworkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }


    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {


        // LogInterceptor and HeaderIntercepter run as application interceptors before the network
        // layer, so TokenInterceptor sees the finished headers.
        return builder.addInterceptor(LogInterceptor())
            .addInterceptor(Intercepter.HeaderIntercepter())
            .addNetworkInterceptor(Intercepter.TokenInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30,TimeUnit.SECONDS)
            .readTimeout(30,TimeUnit.SECONDS)

    }


    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {

        // Gson converts JSON bodies to and from the bean and Json types used in ApiService.
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())


        return builder
    }





}
