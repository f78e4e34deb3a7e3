/*
 * A Dagger Factory with no dependencies: each get() returns a new ContentPresenter, and
 * newInstance() does the same without a factory instance.
 */
package app.presenter;

import dagger.internal.Factory;

/**
 * Creates a ContentPresenter on each get().
 */
public final class ContentPresenter_Factory implements Factory<ContentPresenter> {

  public ContentPresenter_Factory() {
  }

  @Override
  public ContentPresenter get() {
    return newInstance();
  }

  public static ContentPresenter_Factory create() {
    return new ContentPresenter_Factory();
  }

  public static ContentPresenter newInstance() {
    return new ContentPresenter();
  }
}
