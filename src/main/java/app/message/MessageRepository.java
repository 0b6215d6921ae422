package app.message;

import app.repo.SourceContract;

/**
 * The repository over the confirmation-email source (ModuleDefinitions case 27): the source is
 * fixed at construction and its users cast it back to app.repo.WrappedSource.
 */
public final class MessageRepository implements MessageSource {
    public final SourceContract source;

    public MessageRepository(SourceContract source) {
        this.source = source;
    }
}
