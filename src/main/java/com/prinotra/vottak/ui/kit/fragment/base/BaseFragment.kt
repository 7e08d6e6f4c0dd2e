package com.prinotra.vottak.ui.kit.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import moxy.MvpAppCompatFragment

/**
 * A fragment whose view is the ViewBinding named by its type argument; [binding] is set from
 * onCreateView to onDestroyView. It is a Moxy fragment, so MVP screens can inject presenters.
 */
abstract class BaseFragment<VB : ViewBinding> : MvpAppCompatFragment() {
    private val holder = BindingHolder<VB>()
    protected val binding: VB get() = holder.binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        holder.inflate(this, inflater, container)

    override fun onDestroyView() {
        super.onDestroyView()
        holder.clear()
    }
}
