/*
 * Builds MemberCardCallbacks through AppModule.provideMemberCardCallbacks, using a
 * MemberCardShakeManager fetched from the injected Provider on each get(). The result is
 * null-checked and handed back without being stored.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.membercard.MemberCardCallbacks;
import app.membercard.shake.MemberCardShakeManager;

public final class AuthProvider implements Factory<MemberCardCallbacks> {
  private final AppModule module;

  private final Provider<MemberCardShakeManager>
      provider;

  public AuthProvider(AppModule module,
      Provider<MemberCardShakeManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AuthProvider create(AppModule module,
      Provider<MemberCardShakeManager> provider) {
    return new AuthProvider(module, provider);
  }

  /**
   * Resolves nothing itself, so the shake manager must already be obtained. A null module result
   * becomes a NullPointerException.
   */
  public static MemberCardCallbacks provideAuth(AppModule instance,
      MemberCardShakeManager shakeManager) {
    return Preconditions.checkNotNull(instance.provideMemberCardCallbacks(shakeManager));
  }

  @Override
  public MemberCardCallbacks get() {
    return provideAuth(module, provider.get());
  }
}
