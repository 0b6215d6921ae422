// Stand-in for the outside service Google Analytics: the builders of hits.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Builds the parameter maps of hits. */
public final class HitBuilders {
    private HitBuilders() {
    }

    /** An event hit. */
    public static final class EventBuilder {
        private final Map<String, String> params = new HashMap<>();

        public EventBuilder() {
            params.put("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            params.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            params.put("&ea", action);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    /** A screen view hit. */
    public static final class AppViewBuilder {
        public Map<String, String> build() {
            Map<String, String> params = new HashMap<>();
            params.put("&t", "screenview");
            return params;
        }
    }
}
