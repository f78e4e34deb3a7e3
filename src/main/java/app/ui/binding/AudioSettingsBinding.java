/*
 * Wraps the audio-settings layout, whose root is itself a RecyclerView with no children looked up,
 * in a ViewBinding. inflate builds the view tree and hands it to bind, which checks and casts the
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ids.LayoutIds;

public final class AudioSettingsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private AudioSettingsBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_settings_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSettingsBinding bind(@NonNull View rootView) {
    // Only the root can be absent here, so a null argument fails at once with the parameter name
    // as the message, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AudioSettingsBinding((RecyclerView) rootView);
  }
}
