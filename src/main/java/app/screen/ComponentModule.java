/*
 * A Dagger factory, despite its name, that hands out a LinksPresenter from
 * NavigatorFactory.createNavigator on each get and throws NullPointerException if that returns
 * null.
 */
package app.screen;

import app.di11.NavigatorFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import links.LinksPresenter;

/**
 * Provides the card's navigator, on the card's activity.
 */
public final class ComponentModule implements Factory<LinksPresenter> {
    private final NavigatorFactory module;

    public ComponentModule(NavigatorFactory module) {
        this.module = module;
    }

    public static ComponentModule create(NavigatorFactory module) {
        return new ComponentModule(module);
    }

    @Override
    public LinksPresenter get() {
        return Preconditions.checkNotNullFromProvides(module.createNavigator());
    }
}
