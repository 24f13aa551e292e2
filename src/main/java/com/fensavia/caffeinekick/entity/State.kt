/*
 * Closed set of screen states: loading text, a WebView with a URL, or the game.
 */
package com.fensavia.caffeinekick.entity

sealed class State {
    data class Loading(val showText: String): State()
    data class WebViewState(val url: String): State()
    object GameState : State()
}
