/*
 * Dagger factory for RequestTransactionCloser. Each get builds a new closer, which registers
 * itself in its constructor with the AppRuntime from the second provider. The connection provider
 * is wrapped in DoubleCheck.lazy, so the closer obtains its connection at most once and only when
 * first needed.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.transaction;

import com.e1c.g5.treesql.execution.ITreeSqlConnection;
import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RequestTransactionCloserFactory implements Factory<RequestTransactionCloser> {
  private final Provider<ITreeSqlConnection> connectionProvider;

  private final Provider<AppRuntime> requestLifecycleProvider;

  public RequestTransactionCloserFactory(Provider<ITreeSqlConnection> connectionProvider,
      Provider<AppRuntime> requestLifecycleProvider) {
    this.connectionProvider = connectionProvider;
    this.requestLifecycleProvider = requestLifecycleProvider;
  }

  @Override
  public RequestTransactionCloser get() {
    // DoubleCheck.lazy memoizes the first provider value for this closer only; each get wraps the
    // provider anew.
    return newInstance(DoubleCheck.lazy(connectionProvider), requestLifecycleProvider.get());
  }

  public static RequestTransactionCloserFactory create(
      Provider<ITreeSqlConnection> connectionProvider,
      Provider<AppRuntime> requestLifecycleProvider) {
    return new RequestTransactionCloserFactory(connectionProvider, requestLifecycleProvider);
  }

  /**
   * Callers that already hold a Lazy connection can build a closer here without providers.
   */
  public static RequestTransactionCloser newInstance(Lazy<ITreeSqlConnection> connectionLazy,
      AppRuntime appRuntime) {
    return new RequestTransactionCloser(connectionLazy, appRuntime);
  }
}
