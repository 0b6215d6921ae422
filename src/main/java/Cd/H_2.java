package Cd;

/** The collector that a flow builder's block emits into, under its R8 name. */
public interface H_2 extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
