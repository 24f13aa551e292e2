/*
 * Fetches route data from the server and mirrors it into preferences. loadData feeds the Firebase
 * token into the routes request and reports the result to the Interactor. setDataInPref stores a
 * result, and getRoutesData rebuilds one from the stored values.
 */
package com.fensavia.caffeinekick.data

import com.fensavia.caffeinekick.data.providers.HttpClient
import com.fensavia.caffeinekick.data.providers.PrefManager
import com.fensavia.caffeinekick.data.providers.ProviderFirebase
import com.fensavia.caffeinekick.data.providers.SchedulerProvider
import com.fensavia.caffeinekick.entity.RoutesData
import com.fensavia.caffeinekick.model.Interactor
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class Repository(
    private val preferencesManager: PrefManager,
    private val contextManager: ContextManager
) {
    private val apiService = HttpClient().apiService
    private val compositeDisposable = CompositeDisposable()

    /**
     * Reports to the interactor once: with the server response, or with RoutesData(false) and
     * empty paths if either the token step or the HTTP step errors.
     */
    fun loadData(interactor: Interactor) {
        compositeDisposable.add(
            getDataFromServer().subscribe(
                { routesData -> interactor.dataLoaded(routesData) },
                { error ->
                    error.printStackTrace()
                    interactor.dataLoaded(RoutesData(false))
                }
            )
        )
    }

    // Obtains the messaging token first, then requests the routes for this package with it.
    private fun getDataFromServer(): Single<RoutesData> {
        return ProviderFirebase().getUUID().flatMap {
            // The request subscribes on the IO scheduler and emits on the main thread, so
            // dataLoaded runs on the UI thread.
            apiService.getLinks(
                packageName = contextManager.getPackageName(),
                uuid = it
            ).observeOn(SchedulerProvider.ui()).subscribeOn(SchedulerProvider.io())
        }
    }
    fun getRoutesData(): RoutesData {
        return RoutesData(
            status = preferencesManager.isValid(),
            home = preferencesManager.getHomePath(),
            track = preferencesManager.getTrackPath()
        )
    }
    fun checkStatus(): Boolean = preferencesManager.getStatus()
    fun setDataInPref(routesData: RoutesData) {
        preferencesManager.setValid(routesData.status)
        // Reads back the flag just committed. Paths are overwritten only when status is true, so a
        // failed load keeps the earlier paths.
        if(preferencesManager.isValid()) preferencesManager.apply {
            editHomePath(routesData.home)
            editTrackPath(routesData.track)
        }
    }

}
