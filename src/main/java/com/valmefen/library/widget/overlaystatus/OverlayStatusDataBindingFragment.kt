package com.valmefen.library.widget.overlaystatus

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class OverlayStatusDataBindingFragment<T: ViewDataBinding>: BaseOverlayStatusFragment() {
    abstract val contentLayoutId: Int

    private var _binding: T? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // The body view must be set before super.onCreate runs in the base fragment.
        _binding = DataBindingUtil.inflate<T>(LayoutInflater.from(context), contentLayoutId, null, false)

        setBodyView(_binding!!.root)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // _binding is null from here on, so it must not be read after the view is destroyed.
        _binding = null
    }
}
