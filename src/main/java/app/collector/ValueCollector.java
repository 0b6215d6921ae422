package app.collector;

/** A collector of single values: each reaches it through emit. */
public interface ValueCollector extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
