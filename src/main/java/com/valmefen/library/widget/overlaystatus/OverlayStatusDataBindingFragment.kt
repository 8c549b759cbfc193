package com.valmefen.library.widget.overlaystatus

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class OverlayStatusDataBindingFragment<T: ViewDataBinding>: BaseOverlayStatusFragment() {
    abstract val contentLayoutId: Int

    private var _binding: T? = null
    protected val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {

        // The body view must be set before super.onCreate runs in the base fragment.
        _binding = DataBindingUtil.inflate<T>(LayoutInflater.from(context), contentLayoutId, null, false)

        setBodyView(_binding!!.root)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The body view is shown again when the view comes back from the back stack, so its
        // binding lives as long as the fragment; binding must not be read after this.
        _binding = null
    }
}
