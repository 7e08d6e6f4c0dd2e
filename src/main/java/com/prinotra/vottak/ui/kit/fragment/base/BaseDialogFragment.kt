package com.prinotra.vottak.ui.kit.fragment.base

import androidx.viewbinding.ViewBinding
import com.elriro.component.feature.terms.ui.VDB

/**
 * The ui-kit name of the view-binding dialog base: the binding named by the type argument exists
 * from onCreateView to onDestroyView.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : VDB<VB>()
