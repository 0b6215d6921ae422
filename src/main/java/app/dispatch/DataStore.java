package app.dispatch;

/** The emoticon pack data type that the emoticon view models are given; DispatcherHolder is the one bound. */
public interface DataStore {
}
