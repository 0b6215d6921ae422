package app.search.collect;

/** The post search repository type that view models are given; SearchFlowRepository is the one bound. */
public interface SylelinRepository {
}
