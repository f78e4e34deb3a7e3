/*
 * Builds the fragment graph on top of an ActivityComponent. A provider asks the activity component
 * for its permission manager on every get(), and a members injector per fragment class uses it.
 * injectTo dispatches on the fragment's static type to the matching injector. Only the activity
 * component is required; the fragment module defaults to a fresh instance.
 */
package com.valneZa.viasuisse.di.components;

import androidx.fragment.app.Fragment;

import com.valneZa.viasuisse.di.modules.FragmentModule;
import com.valneZa.viasuisse.fragments.BaseFragment;
import com.valneZa.viasuisse.fragments.BaseListFragment;
import com.valneZa.viasuisse.fragments.BaseListFragment_MembersInjector;
import com.valneZa.viasuisse.fragments.SettingsFragment;
import com.valneZa.viasuisse.fragments.SettingsFragment_MembersInjector;
import com.valneZa.viasuisse.fragments.TrafficMapFragment;
import com.valneZa.viasuisse.fragments.TrafficMapFragment_MembersInjector;
import com.valneZa.viasuisse.managers.RuntimePermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger component for FragmentComponent: injects the permission manager of the activity's
 * component into the fragments.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  private Provider<RuntimePermissionManager> getRuntimePermissionManagerProvider;

  private MembersInjector<TrafficMapFragment> trafficMapFragmentMembersInjector;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private MembersInjector<BaseListFragment> baseListFragmentMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final ActivityComponent activityComponent = builder.activityComponent;
    // This provider does not cache. Each get() delegates to the activity component, so with
    // DaggerActivityComponent all fragments of one activity share its single instance.
    this.getRuntimePermissionManagerProvider = new Provider<RuntimePermissionManager>() {
      @Override
      public RuntimePermissionManager get() {
        RuntimePermissionManager provided = activityComponent.getRuntimePermissionManager();
        // A null answer from the activity component throws NullPointerException instead of being
        // injected.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Empty supertype injector: nothing is injected for the Fragment base class itself.
    MembersInjector<Fragment> noOp = new MembersInjector<Fragment>() {
      @Override
      public void injectMembers(Fragment instance) {
      }
    };
    this.trafficMapFragmentMembersInjector = TrafficMapFragment_MembersInjector.create(noOp, getRuntimePermissionManagerProvider);
    // Likewise empty for the BaseFragment supertype of SettingsFragment.
    MembersInjector<BaseFragment> baseFragmentNoOp = new MembersInjector<BaseFragment>() {
      @Override
      public void injectMembers(BaseFragment instance) {
      }
    };
    this.settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(baseFragmentNoOp, getRuntimePermissionManagerProvider);
    this.baseListFragmentMembersInjector = BaseListFragment_MembersInjector.create(noOp, getRuntimePermissionManagerProvider);
  }

  @Override
  public void injectTo(TrafficMapFragment fragment) {
    trafficMapFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectTo(SettingsFragment fragment) {
    settingsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectTo(BaseListFragment fragment) {
    baseListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * The fragment module is created on demand; only a missing activity component throws
     * IllegalStateException.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        this.fragmentModule = new FragmentModule();
      }
      if (activityComponent == null) {
        throw new IllegalStateException("activityComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      if (activityComponent == null) {
        throw new NullPointerException("activityComponent");
      }
      this.activityComponent = activityComponent;
      return this;
    }
  }
}
