/*
 * Adds authentication to outgoing requests and starts a token refresh when a request comes back
 * 401. HeaderIntercepter picks the Authorization value from the path and the login flag.
 * TokenInterceptor inspects each response and calls apiService.onRefreshToken, whose request loops
 * back through HeaderIntercepter carrying the refresh token. Both share state held outside this
 * file: App.appViewModelInstance.tokenInfo, AppInfo.isLogin and the token saved by SharepresUtils,
 * which the refresh callbacks update together.
 */
package com.dradeza.lexinglejian.network

import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.dradeza.baselib.base.viewmodel.BaseViewModel
import com.dradeza.baselib.ext.request
import com.dradeza.lexinglejian.bean.AppInfo
import com.dradeza.lexinglejian.util.SharepresUtils
import com.meldator.lexinglejian.base.App
import okhttp3.Interceptor
import okhttp3.Response

// Paths that are sent without an Authorization header while not logged in
val whiteList = arrayListOf<String>("/api/v1/user/info",
    "/api/v1/point/near",
    "/api/v1/scenery/detail",
    "/api/v1/search",
    "/api/v1/feedback",
    "/api/v1/point/search-scenery"
    )

class Intercepter {

    class HeaderIntercepter : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {


            // Kotlin string concatenation turns a null token into the text "null", so with no
            // tokenInfo the value is "Bearer null".
            val tokenString =
                "Bearer " + App.appViewModelInstance.tokenInfo.value?.accessToken
            val reflshtokenString =
                "Bearer " + App.appViewModelInstance.tokenInfo.value?.refreshToken
            // Matching uses the path alone, so query parameters such as scenery_id never affect
            // the whitelist check.
            val path = chain.request().url().url().path
            Log.e("TAG", "intercept: $path")
            // The refresh check comes first, so the refresh call always carries the refresh token
            // whatever the login state.
            return if (path == "/api/v1/auth/refresh") {
                //如果是刷新token 的请求，则在请求头塞入refresk_token
                chain.proceed(
                    chain
                        .request()
                        .newBuilder()
                        .header("Authorization", reflshtokenString)

                        .build()
                )
            } else {
                // The whitelist applies only while logged out; once logged in, every path gets the
                // access token.
                if (!AppInfo.isLogin) {
                    // Exact string match: "/api/v1/search" matches but "/api/v1/search/word" does
                    // not and falls to the else branch.
                    if (whiteList.contains(path)) {
                        //没有登录且path在白名单中时，不添加Authorization头
                        chain.proceed(
                            chain
                                .request()
                                .newBuilder()

                                .build()
                        )
                    } else {
                        // A logged-out request to a non-whitelisted path still gets the header,
                        // possibly "Bearer null".
                        chain.proceed(
                            chain
                                .request()
                                .newBuilder()
                                .header("Authorization", tokenString)


                                .build()
                        )
                    }
                } else
                    chain.proceed(
                        chain
                            .request()
                            .newBuilder()
                            .header("Authorization", tokenString)

                            .build()
                    )
            }
        }

    }

    // Registered as a network interceptor, so it sees each response after HeaderIntercepter has
    // set the header, and it returns that response unchanged.
    class TokenInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            // The original 401 response is passed back to the caller; the refresh only updates
            // stored state for later requests.
            val response = chain.proceed(originalRequest)
            try {
                val responseCode = response.code()
                val path = originalRequest.url().url().path

                // A 401 from the refresh call itself means the refresh token is no longer valid:
                // that refresh fails and logs out, and starts no further refresh.
                if (responseCode == 401 && path != "/api/v1/auth/refresh") {
                    //登录过期
                    val baseviewodel =
                        ViewModelProvider.AndroidViewModelFactory(App.instance)
                            .create(BaseViewModel::class.java)


                    // Each 401 creates a new BaseViewModel and hands it the refresh call with
                    // success and failure callbacks.
                    baseviewodel.request({ apiService.onRefreshToken() }, {
                        App.appViewModelInstance.tokenInfo.value = it
                        // it is the same object just stored in tokenInfo, so this username also
                        // shows on the held value.
                        it.username = "intercept"

                        App.appViewModelInstance.isLogin.value = true
                        AppInfo.isLogin = true
                        Log.e("TAG", "intercept:refresh token $it")
                        Log.e("TAG", "intercept:code token $responseCode")
                        // The token is saved to persistent storage only on success, after the
                        // in-memory state is updated.
                        SharepresUtils.setToken(App.instance.applicationContext, it)

                    }, {
                            //刷新accesstoken 失败， 需要退出登录
                            App.appViewModelInstance.isLogin.value = false
                            // Failure clears user, token and both login flags, so later requests
                            // are treated as logged out.
                            App.appViewModelInstance.userInfo.value = null
                            App.appViewModelInstance.tokenInfo.value = null
                            SharepresUtils.clearToken(App.instance.applicationContext)
                            AppInfo.isLogin=false

                    }, false, "")


                }
                Log.d("Constraints", "intercept: ")
            } catch (e: Exception) {
                // Any exception while starting the refresh is only printed, so the response is
                // still returned.
                e.printStackTrace()
            }

            return response
        }
    }
}
