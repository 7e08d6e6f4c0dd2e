/*
 * Wraps the search error message, whose layout root is the TextView itself, so there are no child
 * fields; it binds a view already inflated, such as the include in the results layout.
 */
package com.elriro.discover.search.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Holds include_search_error: the message shown when a search finds nothing. */
public final class IncludeSearchErrorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private IncludeSearchErrorBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchErrorBinding bind(@NonNull View rootView) {
    return new IncludeSearchErrorBinding((TextView) rootView);
  }
}
