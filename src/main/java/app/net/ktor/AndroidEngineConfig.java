/*
 * Engine settings whose fields are final and set inline, so every instance has connect and read
 * timeouts of 100000, its own pool and its own connection factory.
 */
package app.net.ktor;

import common.IndexedLambda;

import engine.EngineSettings;

public final class AndroidEngineConfig extends EngineSettings {
  public final int connectTimeoutMillis = 100000;
  public final int readTimeoutMillis = 100000;
  public final IndexedLambda pool = new IndexedLambda(1);
  public final ConnectionFactory connectionFactory = new ConnectionFactory();
}
