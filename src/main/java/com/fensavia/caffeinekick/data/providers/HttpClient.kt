/*
 * Builds a Retrofit client with RxJava2 call adapting and Gson conversion, and exposes the
 * generated ServiceApi.
 */
package com.fensavia.caffeinekick.data.providers

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HttpClient {
    /**
     * When the system property routes.url is set, it replaces the built-in base URL.
     */
    private val SERVER_BASE_URL = System.getProperty("routes.url", "https://routes-api.example")
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(SERVER_BASE_URL)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    val apiService: ServiceApi = retrofit.create(ServiceApi::class.java)
}
