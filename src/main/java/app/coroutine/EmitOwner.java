package app.coroutine;

/** A collector whose emit a suspended EmitContinuation resumes. */
public interface EmitOwner extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
