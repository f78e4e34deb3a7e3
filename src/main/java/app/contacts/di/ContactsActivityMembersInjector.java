package app.contacts.di;

import androidx.lifecycle.ViewModelProvider;

import app.deviceinfo.PermissionMessageBinder;

import ch.tcs.android.presentation.contacts.ContactsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of ContactsActivity directly, so those fields must stay non-private for
 * this to compile.
 */
public final class ContactsActivityMembersInjector implements MembersInjector<ContactsActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PermissionMessageBinder> spanUtilsProvider;

  public ContactsActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionMessageBinder> spanUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.spanUtilsProvider = spanUtilsProvider;
  }

  @Override
  public void injectMembers(ContactsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPresenter(instance, spanUtilsProvider.get());
  }

  /**
   * Despite its name this writes the spanUtils field.
   */
  public static void injectPresenter(ContactsActivity instance, PermissionMessageBinder spanUtils) {
    instance.spanUtils = spanUtils;
  }

  public static void injectViewModelFactory(ContactsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
