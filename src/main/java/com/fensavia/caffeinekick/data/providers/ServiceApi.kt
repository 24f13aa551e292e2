/*
 * Retrofit definition of the GET /real call, which sends the package name as app and the token as
 * uuid and returns RoutesData.
 */
package com.fensavia.caffeinekick.data.providers

import com.fensavia.caffeinekick.entity.RoutesData
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ServiceApi
{
    @GET("/real")
    fun getLinks(
        @Query("app") packageName: String,
        @Query("uuid") uuid: String
    ) : Single<RoutesData>
}
