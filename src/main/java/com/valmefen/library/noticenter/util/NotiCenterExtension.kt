/*
 * Logging helpers callable on any object that write to Android Log only while the debug flag is
 * on; the flag starts false and only setDebug changes it.
 */
package com.valmefen.library.noticenter.util

import android.util.Log

const val TAG = "NotiCenterLibrary"
private var isDebug : Boolean = false
fun isDebug() : Boolean{
    return isDebug
}

fun Any.logi(message: String) {
    if(isDebug){
        // The tag joins TAG and the receiver's class name, e.g. NotiCenterLibrary-Foo.
        Log.i("$TAG-${this.javaClass.simpleName}", message)
    }
}

fun Any.logv(message: String) {
    if(isDebug){
        Log.v("$TAG-${this.javaClass.simpleName}", message)
    }
}

fun Any.loge(message: String) {
    if(isDebug){
        Log.e("$TAG-${this.javaClass.simpleName}", message)
    }
}

fun Any.loge(message: String, t: Throwable) {
    if(isDebug){
        Log.e("$TAG-${this.javaClass.simpleName}", message,t)
    }
}

internal fun setDebug(debug:Boolean){
    isDebug = debug
}
