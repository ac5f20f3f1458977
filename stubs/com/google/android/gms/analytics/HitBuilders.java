// Stand-in for the Google Analytics hit builders (HitBuilders).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class HitBuilders {
	public static class EventBuilder {
		private final Map<String, String> fields = new HashMap<>();

		public EventBuilder() {
			fields.put("&t", "event");
		}

		public EventBuilder set(String key, String value) {
			fields.put(key, value);
			return this;
		}

		public Map<String, String> build() {
			return new HashMap<>(fields);
		}
	}
}
