/*
 * An empty abstract class that only puts HttpUtils into SequencesKt's inheritance chain.
 */
package sequence;

import app.util.HttpUtils;

public abstract class SequenceUtilsBase extends HttpUtils {
}
