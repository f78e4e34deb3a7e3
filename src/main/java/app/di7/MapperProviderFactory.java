/*
 * Builds an AzureMapper from a PortfolioService through ServiceModule.provideMapper rather than
 * the SDK module. get() pulls the service from its provider each time, and the static provide can
 * be called directly with a service at hand; a null mapper from the module throws in
 * checkNotNullFromProvides.
 */
package app.di7;

import azure.mapping.AzureMapper;
import app.portfolio.PortfolioService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperProviderFactory implements Factory<AzureMapper> {
   private final javax.inject.Provider<PortfolioService> provider;
   private final ServiceModule module;

   public static MapperProviderFactory create(ServiceModule module, javax.inject.Provider<PortfolioService> portfolioService) {
      return new MapperProviderFactory(module, portfolioService);
   }

   public static AzureMapper provide(ServiceModule module, PortfolioService portfolioService) {
      return Preconditions.checkNotNullFromProvides(module.provideMapper(portfolioService));
   }

   public MapperProviderFactory(ServiceModule module, javax.inject.Provider<PortfolioService> portfolioService) {
      this.module = module;
      this.provider = portfolioService;
   }

   @Override
   public AzureMapper get() {
      return provide(this.module, this.provider.get());
   }
}
