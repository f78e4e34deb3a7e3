/*
 * Wraps a layout whose root is itself a RecyclerView. inflate loads fragment_parking_check_in
 * without attaching it, adds it to the parent when asked, and hands it to bind. bind casts that
 * root and exposes the same object both as getRoot() and as recyclerView.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources7.CheckInLayoutIds;

public final class CheckInListBinding implements ViewBinding {
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private CheckInListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInListBinding bind(@NonNull View rootView) {
    // This explicit null check is what rejects a null root, because bind looks up no children and
    // casting null succeeds in Java, so without it the binding would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new CheckInListBinding((RecyclerView) rootView, recyclerView);
  }

  @NonNull
  public static CheckInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CheckInLayoutIds.fragment_parking_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
