package app.bindings;

/** The type under which ContextBindings is bound and injected (SearchFlowRepository reads it back as ContextBindings). */
public interface BindingSource {
}
