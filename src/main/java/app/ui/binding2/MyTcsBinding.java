/*
 * Inflates activity_my_tcs and binds the recycler view, the settings image and the toolbar beneath
 * its LinearLayout root. inflate only creates the tree and passes it to bind. bind checks the
 * three ids in order and throws, naming the first one that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

public final class MyTcsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView settingsImageView;

  /**
   * An AppCompat Toolbar found directly by id rather than wrapped in a nested binding, so the
   * toolbar's children are not exposed through this holder.
   */
  @NonNull
  public final Toolbar toolbar;

  private MyTcsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ImageView settingsImageView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.settingsImageView = settingsImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTcsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTcsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent only supplies layout parameters here. The addView call below requires parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_tcs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTcsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The assignment casts the found view to RecyclerView, so a view of another class under
      // amtRecyclerView throws ClassCastException instead of reaching the break.
      id = R.id.amtRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.amtSettingsImageView;
      ImageView settingsImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingsImageView == null) {
        break missingId;
      }

      id = R.id.amtToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The lookups succeed before the root cast runs, so a root that is not a LinearLayout gives
      // ClassCastException rather than the missing-view message.
      return new MyTcsBinding((LinearLayout) rootView, recyclerView, settingsImageView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
