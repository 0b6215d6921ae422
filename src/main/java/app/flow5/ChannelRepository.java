package app.flow5;

/** The timeline store type that the loaders and timeline view models are given; CacheStore is the one bound. */
public interface ChannelRepository {
}
