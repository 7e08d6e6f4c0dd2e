package com.elriro.component.feature.terms.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.prinotra.vottak.ui.kit.fragment.base.BindingHolder

/**
 * A dialog fragment whose view is the ViewBinding named by its type argument; [binding] is set
 * from onCreateView to onDestroyView.
 */
abstract class VDB<VB : ViewBinding> : DialogFragment() {
    private val holder = BindingHolder<VB>()
    protected val binding: VB get() = holder.binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        holder.inflate(this, inflater, container)

    override fun onDestroyView() {
        super.onDestroyView()
        holder.clear()
    }
}
