/*
 * Wires the Cyvaria objects by hand, the way a Dagger component does. builder() collects a
 * CyvaRiaModuleConfig, build() creates a CyvariaInjector, and that injector fills a
 * CyvariaModule's components provider or creates a CardViewInjector per CyvaRiaActivityHolder. The
 * module-id string and the TCSComponentsProvider built from it are cached once per injector
 * through DoubleCheck. Each card binder caches its own Activity. setModule must be called before
 * build().
 */
package app.cyvaria;

import android.app.Activity;

import app.modules.TcsModuleBaseMembersInjector;
import app.tcs.ComponentsProviderFactory;
import app.tcs.TcsModuleProvider;
import javax.inject.Provider;
import ch.tcs.android.cyvaria.CyvariaModule;
import ch.tcs.android.cyvaria.ui.CyvaRiaCardView;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import melranex.launcher.MelranexLauncher;
import melranex.launcher.MelranexLauncherInjector;

public final class CyvariaComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private CyvaRiaModuleConfig module;
        private TcsModuleProvider moduleHolder;

        private Builder() {
        }

        public Builder setModule(CyvaRiaModuleConfig module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public CyvaRiaModuleComponent build() {
            // Throws if setModule was never called, so no component can exist without its module
            // config.
            Preconditions.checkBuilderRequirement(module, CyvaRiaModuleConfig.class);
            // With no setter for moduleHolder, the first build() creates a TcsModuleProvider, and
            // later builds on the same Builder reuse that instance.
            if (moduleHolder == null) {
                this.moduleHolder = new TcsModuleProvider();
            }
            return new CyvariaInjector(module, moduleHolder);
        }
    }

    private static final class CyvariaInjector implements CyvaRiaModuleComponent {
        private final CyvariaInjector component = this;
        private Provider<TCSComponentsProvider> componentsProvider;
        private Provider<String> stringProvider;

        private CyvariaInjector(CyvaRiaModuleConfig module, TcsModuleProvider moduleHolder) {

            initialize(module, moduleHolder);
        }

        private void initialize(final CyvaRiaModuleConfig module, final TcsModuleProvider moduleHolder) {
            // stringProvider is created before componentsProvider because the components factory
            // takes it as input. DoubleCheck means getModuleId is read at most once per injector.
            this.stringProvider = DoubleCheck.provider(StringProvider.create(module));
            this.componentsProvider = DoubleCheck
                    .provider(ComponentsProviderFactory.create(moduleHolder, stringProvider));
        }

        @Override
        public CyvaRiaCardBinder createCardBinder(CyvaRiaActivityHolder module) {
            Preconditions.checkNotNull(module);
            // Each call returns a new binder whose parent is this injector. The holder is
            // null-checked here because the binder's Activity provider only reads it lazily, on
            // the first bind.
            return new CardViewInjector(component, module);
        }

        @Override
        public void inject(CyvariaModule module) {
            injectModule(module);
        }

        private CyvariaModule injectModule(CyvariaModule instance) {
            // componentsProvider is memoized, so every module injected through this injector
            // receives the same TCSComponentsProvider.
            TcsModuleBaseMembersInjector.injectComponentsProvider(instance, componentsProvider.get());
            return instance;
        }

    }

    private static final class CardViewInjector implements CyvaRiaCardBinder {
        private final CardViewInjector component = this;
        private final CyvariaInjector parentComponent;
        private Provider<Activity> activityProvider;

        private CardViewInjector(CyvariaInjector parentComponent, CyvaRiaActivityHolder module) {
            this.parentComponent = parentComponent;

            initialize(module);
        }

        private void initialize(final CyvaRiaActivityHolder module) {
            // Cached per binder, so every view bound through one binder gets launchers for the
            // same Activity, read from the holder on the first bind.
            this.activityProvider = DoubleCheck.provider(ActivityProvider.create(module));
        }

        @Override
        public void bind(CyvaRiaCardView instance) {
            injectView(instance);
        }

        private CyvaRiaCardView injectView(CyvaRiaCardView instance) {
            // Each bind creates a new MelranexLauncher, while its Activity comes from the cached
            // provider.
            MelranexLauncherInjector.injectLauncher(instance, newPresenter());
            return instance;
        }

        private MelranexLauncher newPresenter() {
            return new MelranexLauncher(activityProvider.get());
        }

    }
}
