package Bd;

/** A collector of the app's flow builders under its R8 name: values reach it through emit. */
public interface M_2 extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
