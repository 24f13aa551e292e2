/*
 * Gives one place to get RxJava schedulers: the Android main thread for delivering results to the
 * UI, the IO pool for network work, and the computation pool.
 */
package com.fensavia.caffeinekick.data.providers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object SchedulerProvider {
    fun ui(): Scheduler = AndroidSchedulers.mainThread()
    fun io(): Scheduler = Schedulers.io()
    fun computation(): Scheduler = Schedulers.computation()
}
