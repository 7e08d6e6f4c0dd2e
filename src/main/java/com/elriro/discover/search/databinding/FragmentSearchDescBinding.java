/*
 * Binds the fragment_search_desc layout, a ConstraintLayout root holding an included error
 * section, a progress bar and a RecyclerView, to typed fields. Both inflate methods end in bind,
 * which looks up the three children by id and fails with the first id it cannot find.
 */
package com.elriro.discover.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elriro.discover.search.R;

public final class FragmentSearchDescBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncludeSearchErrorBinding includeSearchError;

  public final ProgressBar progressIndicator;

  public final RecyclerView recyclerView;

  private FragmentSearchDescBinding(ConstraintLayout rootView,
      IncludeSearchErrorBinding includeSearchError,
      ProgressBar progressIndicator, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includeSearchError = includeSearchError;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSearchDescBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root view is inflated detached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static FragmentSearchDescBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent. Attaching
    // is then done explicitly below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSearchDescBinding bind(View rootView) {
    // id holds the view id that was being looked up when a lookup fails
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id being
    // searched for. For example, if progress_indicator is absent, id equals
    // R.id.progress_indicator and the exception names that view.
    missingId: {
      id = R.id.includeSearchError;
      View includeSearchError = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchError == null) {
        break missingId;
      }
      IncludeSearchErrorBinding binding_includeSearchError = IncludeSearchErrorBinding.bind(includeSearchError);

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A root of any other type
      // throws ClassCastException here.
      return new FragmentSearchDescBinding((ConstraintLayout) rootView,
          binding_includeSearchError, progressIndicator, recyclerView);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
