package qualifier;

import org.koin.core.qualifier.Qualifier;

/**
 * A Koin qualifier named by a string ("oauth", "websocket", the root scope's "_root_"): two are
 * the same when their names are, and the name is what Koin's mapping keys hold.
 */
public final class NamedQualifier implements Qualifier {
    public final String value;

    public NamedQualifier(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Qualifier && value.equals(((Qualifier) other).getValue());
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
