package app.sylelin.action;

/** The sylelin data source type that repositories are given; ContextBoundHolder is the one bound, and the flows read it back as that. */
public interface ContactService {
}
