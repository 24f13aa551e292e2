/*
 * The Interactor hands each State it settles on to this setData.
 */
package com.fensavia.caffeinekick.presentation.presenter

import com.fensavia.caffeinekick.entity.State

interface DataPresenter {
    fun setData(state: State)
}
