/*
 * Implements ReportTask by keeping the ContactStore it was given in the final repository field.
 */
package app.emoticon4;

import app.data2.ContactStore;

public final class EmoticonSource implements ReportTask {
    public final ContactStore repository;

    public EmoticonSource(ContactStore contactStore) {
        this.repository = contactStore;
    }
}
