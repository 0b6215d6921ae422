package timeline;

/** A one-off effect a screen carries out once a request ends (see TimelineEffect). */
public interface TimelineEffectBase {
}
