package Bd;

/** A flow as the app's code names it (kotlinx Flow), of values of any type. */
public interface h_2 extends kotlinx.coroutines.flow.Flow<Object> {
}
