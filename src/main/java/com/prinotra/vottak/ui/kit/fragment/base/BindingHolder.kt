/*
 * Inflates a fragment's ViewBinding by reflection and holds it: the base fragments call inflate
 * from onCreateView and clear from onDestroyView, so binding works only in between.
 */
package com.prinotra.vottak.ui.kit.fragment.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * The ViewBinding of a base fragment, inflated from the binding class named by the fragment's type
 * argument; held from onCreateView to onDestroyView.
 */
class BindingHolder<VB : ViewBinding> {
    private var _binding: VB? = null
    /**
     * Throws NullPointerException before inflate or after clear.
     */
    val binding: VB get() = _binding!!

    fun inflate(owner: Any, inflater: LayoutInflater, container: ViewGroup?): View {
        // With attachToParent false, the fragment machinery adds the returned root to container
        // itself.
        @Suppress("UNCHECKED_CAST")
        _binding = bindingClass(owner.javaClass).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as VB
        return binding.root
    }

    fun clear() {
        _binding = null
    }

    /**
     * Walks up superclasses to the first generic supertype with a ViewBinding type argument; for
     * class A : BaseFragment<XBinding>, the generic superclass of A itself gives XBinding.
     */
    private fun bindingClass(start: Class<*>): Class<*> {
        var type: Class<*> = start
        while (true) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                superType.actualTypeArguments.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
                    ?.let { return it as Class<*> }
            }
            type = type.superclass
        }
    }
}
