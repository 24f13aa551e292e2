/*
 * MainPresenter links MainActivity and the Interactor: viewReady starts a load, and setData turns
 * each State into one call on the view. A WebViewState opens its URL in a fragment, and Loading
 * shows its text as a message and then schedules another load.
 */
package com.fensavia.caffeinekick.presentation.presenter

import android.os.Handler
import android.os.Looper
import com.fensavia.caffeinekick.data.ContextManager
import com.fensavia.caffeinekick.data.Repository
import com.fensavia.caffeinekick.data.providers.PrefManager
import com.fensavia.caffeinekick.entity.State
import com.fensavia.caffeinekick.model.Interactor
import com.fensavia.caffeinekick.presentation.view.MainActivity

class MainPresenter(private val view: MainActivity, contextManager: ContextManager): DataPresenter {
    private val preferencesManager = PrefManager(view)
    /**
     * The Repository gets a ContextManager built from the activity, while the Interactor gets the
     * one passed in, which MainActivity builds from the application context.
     */
    private val interactor =
        Interactor(Repository(preferencesManager, ContextManager(view)), this, contextManager)

    fun viewReady() {
        interactor.loadData()
    }

    override fun setData(state: State) {
        when(state){
            is State.GameState ->  view.startGame()
            is State.WebViewState -> view.startWebViewFragment(state.url)
            is State.Loading -> {
                view.showMessage(state.showText)
                // Loading calls loadData again on the main thread after 2000 ms. This repeats
                // every 2 seconds until some other state arrives or the activity is destroyed.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!view.isDestroyed) interactor.loadData()
                }, 2000)
            }
        }

    }

}
