/*
 * Mutable holder for one version name string, null until assigned.
 */
package app.splash;

public final class VersionHolder {
    public String versionName;
}
