// Stand-in for Unity Ads metadata (MetaData): committed keys are logged and kept in committed.
package com.unity3d.ads.metadata;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MetaData {
	public static final Map<String, Object> committed = new HashMap<>();
	private final Map<String, Object> entries = new HashMap<>();

	public MetaData(Context context) {
	}

	public void set(String key, Object value) {
		entries.put(key, value);
	}

	public void commit() {
		committed.putAll(entries);
		Log.d("UnityAds", "metadata " + entries);
	}
}
