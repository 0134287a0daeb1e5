package app.di2;

/**
 * Gives access to a container, its context and optional trigger.
 */
public interface InstanceScope {
    Kodein getKodein();

    KodeinContext<?> getKodeinContext();

    KodeinTrigger getKodeinTrigger();
}
