/*
 * A Source that is also Configurable and must hand out its Settings.
 */
package core.settings;

import sources.Settings;
import sources.Source;

import config.Configurable;

public interface ConfigurableSource extends Source, Configurable {
    Settings getSettings();
}
