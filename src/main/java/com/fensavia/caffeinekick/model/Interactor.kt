package com.fensavia.caffeinekick.model

import com.fensavia.caffeinekick.data.ContextManager
import com.fensavia.caffeinekick.data.Repository
import com.fensavia.caffeinekick.entity.RoutesData
import com.fensavia.caffeinekick.entity.State
import com.fensavia.caffeinekick.presentation.presenter.DataPresenter
import com.fensavia.caffeinekick.utils.NetworkChecker

class Interactor(
    private val repository: Repository,
    private val mainPresenter: DataPresenter,
    private val contextManager: ContextManager
) {

    fun loadData(){
        // A stored false status is fetched again, as on a first start.
        val routesData = repository.getRoutesData()
        checkData(if (routesData.isValid()) routesData else RoutesData(true))
    }

    /**
     * Valid routes without paths fetch fresh data, which needs a network connection. Valid routes
     * with paths pick a WebView URL. Invalid data shows a Loading message, which retries.
     */
    private fun checkData(routesData: RoutesData){
        if (routesData.isValid()){
            if (routesData.isPathsEmpty()){

                //check network

                val isNetworkAvailable = NetworkChecker.isNetworkConnected(contextManager.context)
                // With no network, the Loading state makes the presenter retry after 2 seconds.
                if (!isNetworkAvailable){
                    mainPresenter.setData(State.Loading("Network Fail"))
                    return
                }

                // The repository is given this interactor so the result can come back through
                // dataLoaded, which saves it and runs checkData again.
                repository.loadData(this)
                return
            }
            checkStatus(routesData)
            return
        }
        mainPresenter.setData(State.Loading("something goes wrong"))
    }

    private fun checkStatus(routesData: RoutesData) {
        // A true status opens the home URL and false opens the track URL.
        if (repository.checkStatus())
            mainPresenter.setData(State.WebViewState(routesData.home))
        else
            mainPresenter.setData(State.WebViewState(routesData.track))
    }

    fun dataLoaded(routesData: RoutesData) {
        // An answer without paths has nothing to open: it counts as a false status.
        if (routesData.isPathsEmpty()) routesData.status = false
        repository.setDataInPref(routesData)
        checkData(routesData)
    }
}
