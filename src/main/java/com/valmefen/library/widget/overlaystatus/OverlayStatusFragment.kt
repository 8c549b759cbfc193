/*
 * Fragment base that inflates contentLayoutId without a parent in onCreate and passes the view to
 * setBodyView before the superclass's onCreate runs.
 */
package com.valmefen.library.widget.overlaystatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

abstract class OverlayStatusFragment: BaseOverlayStatusFragment() {
    abstract val contentLayoutId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        val view: View = LayoutInflater.from(context).inflate(contentLayoutId, null, false)
        setBodyView(view)
        super.onCreate(savedInstanceState)
    }
}
