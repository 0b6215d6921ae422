package Bd;

/** A flow collector as the app's code names it (kotlinx FlowCollector), of values of any type. */
public interface i_2 extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
