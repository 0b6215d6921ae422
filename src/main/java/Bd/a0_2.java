package Bd;

/** A collector that wraps another, under its R8 name: values reach it through emit. */
public interface a0_2 extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
