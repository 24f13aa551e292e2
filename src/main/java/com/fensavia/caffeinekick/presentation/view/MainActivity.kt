/*
 * MainActivity sets its layout, then hands control to a MainPresenter, which calls back here to
 * show a web page fragment or a message.
 */
package com.fensavia.caffeinekick.presentation.view

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.fensavia.caffeinekick.R
import com.fensavia.caffeinekick.data.ContextManager
import com.fensavia.caffeinekick.presentation.presenter.MainPresenter
import com.fensavia.caffeinekick.utils.FragmentUtil

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The Interactor uses this application-context wrapper for its network check.
        val contextManager = ContextManager(this.applicationContext)
        MainPresenter(this, contextManager).viewReady()
    }

    fun startWebViewFragment(path: String) {
        val webViewFragment = WebViewFragment()
        val bundle = Bundle()
        // The URL reaches the fragment through its arguments under the key pathToLoad.
        bundle.putString("pathToLoad", path)
        webViewFragment.arguments = bundle
        // Replacing the container's content means a later call drops the page shown before.
        FragmentUtil.swapFragments(supportFragmentManager, R.id.fragment_container, webViewFragment)
    }
    fun startGame() {
    }
    fun showMessage(message: String) {
        Toast.makeText(this.baseContext, message, Toast.LENGTH_LONG).show()
    }
}
