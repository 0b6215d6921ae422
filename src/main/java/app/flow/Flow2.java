package app.flow;

/** A flow as the app's code names it (kotlinx Flow). */
public interface Flow2 extends kotlinx.coroutines.flow.Flow<Object> {
}
