/*
 * Builds a ContactsActivity's two injected fields through Dagger's MembersInjector contract.
 * injectMembers asks each stored provider for a value at injection time and hands it to a static
 * setter. The view model factory is set first and the PermissionMessageBinder second.
 */
package app.contacts.di;

import androidx.lifecycle.ViewModelProvider;

import app.deviceinfo.PermissionMessageBinder;

import ch.tcs.android.presentation.contacts.ContactsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsActivityMembersInjector implements MembersInjector<ContactsActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PermissionMessageBinder> permissionMessageBinderProvider;

  public ContactsActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionMessageBinder> permissionMessageBinderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionMessageBinderProvider = permissionMessageBinderProvider;
  }

  @Override
  public void injectMembers(ContactsActivity instance) {
    // Providers are queried here, not in the constructor, so each injected activity gets whatever
    // its provider yields at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSpanUtils(instance, permissionMessageBinderProvider.get());
  }

  public static void injectSpanUtils(ContactsActivity instance, PermissionMessageBinder spanUtils) {
    instance.spanUtils = spanUtils;
  }

  public static void injectViewModelFactory(ContactsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
