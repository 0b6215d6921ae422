/*
 * Plain mutable fields holding measurement counts and millisecond duration values.
 */
package app.consent;

public final class Counters {

  public long startedMeasurement;

  public long succeededMeasurement;

  public long durationMs;
  public long firstDurationMs;
  public long lastDurationMs;
}
