package app.collector;

/** A collector that a suspended emit resumes into: values reach it through emit. */
public interface EmitTarget extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
