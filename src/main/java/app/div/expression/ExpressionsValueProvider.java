/*
 * Adapts an expressions runtime provider and an error collector to the StoredValueProvider
 * interface, so an evaluator can fetch a stored value by its string key.
 */
package app.div.expression;

import com.yandex.div.core.expression.local.ExpressionsRuntimeProvider;
import com.yandex.div.core.view2.errors.ErrorCollector;
import com.yandex.div.evaluable.StoredValueProvider;

public final class ExpressionsValueProvider implements StoredValueProvider {
  public final ErrorCollector errorCollector;
  public final ExpressionsRuntimeProvider runtimeProvider;

  public ExpressionsValueProvider(ExpressionsRuntimeProvider expressionsRuntimeProvider, ErrorCollector errorCollector) {
    this.runtimeProvider = expressionsRuntimeProvider;
    this.errorCollector = errorCollector;
  }

  /**
   * Passes both held objects and the key to the static lookup on each call, and returns that
   * lookup's result unchanged.
   */
  public final Object a(String str) {
    return ExpressionsRuntimeProvider.a(this.runtimeProvider, this.errorCollector, str);
  }
}
