/*
 * Binds the views of the dialog_main_filter layout to typed fields. inflate() builds the layout
 * and passes its root to bind(). bind() looks up five views by id under that root and returns them
 * along with the root cast to ConstraintLayout. If any id is not found, bind() throws a
 * NullPointerException naming that resource instead of returning a partly filled binding.
 */
package com.prinotra.vottak.debug.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotra.vottak.debug.info.R;

public final class DialogMainFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerFilter;

  @NonNull
  public final TextView textViewTitle;

  private DialogMainFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonOk, @NonNull EditText editText,
      @NonNull RecyclerView recyclerFilter, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.editText = editText;
    this.recyclerFilter = recyclerFilter;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's own layout parameters from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it, but the inflater never
    // attaches the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_main_filter, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search.
    int id;
    // Breaking out of this labeled block leaves id holding the first id that was not found. For
    // example, if button_ok is missing, id is R.id.button_ok, and editText, recycler_filter and
    // text_view_title are never looked up.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.recycler_filter;
      RecyclerView recyclerFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogMainFilterBinding((ConstraintLayout) rootView, buttonCancel, buttonOk,
          editText, recyclerFilter, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
