/*
 * DivViewConfig implementation with no members of its own, so it relies entirely on what the
 * interface provides.
 */
package div.integration;

import com.yandex.div.core.DivViewConfig;

public final class DefaultViewConfig implements DivViewConfig {
}
