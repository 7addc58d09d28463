// Stand-in for JetpackMvvm's LogInterceptor (me.hgj.jetpackmvvm), not served by any registry here: only the members this app calls.
package me.hgj.jetpackmvvm.network.interceptor.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each request (method, url, a text body up to 4 KB) and its response (code, time, body up to 4 KB,
 * read from a copy), then hands back the response unchanged.
 */
class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body()
        val text = if (body != null && body.contentLength() in 0..4096 && body.contentType()?.type() != "multipart")
            Buffer().also { body.writeTo(it) }.readUtf8() else ""
        Log.d(TAG, "--> ${request.method()} ${request.url()} $text")
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Log.d(TAG, "<-- HTTP FAILED ${request.url()}: $e")
            throw e
        }
        val ms = (System.nanoTime() - start) / 1_000_000
        Log.d(TAG, "<-- ${response.code()} ${response.message()} ${request.url()} (${ms}ms) ${response.peekBody(4096).string()}")
        return response
    }

    private companion object {
        const val TAG = "LogInterceptor"
    }
}
