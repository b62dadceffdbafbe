// Stand-in for the Instant Developer runtime's IDMap (com.progamma, not served by any registry):
// an insertion-ordered map keyed by variant value, holding variants and objects.
package com.progamma;

import java.util.LinkedHashMap;
import java.util.Map;

public class IDMap {
	final Map<IDVariant, Object> entries = new LinkedHashMap<>();

	public void set_Value(IDVariant key, IDVariant value) {
		entries.put(new IDVariant(key), new IDVariant(value));
	}

	public void set_Object(IDVariant key, Object value) {
		entries.put(new IDVariant(key), value);
	}

	// The value under key; the null variant when there is none
	public IDVariant get_Value(IDVariant key) {
		Object o = entries.get(key);
		return o instanceof IDVariant ? (IDVariant) o : new IDVariant();
	}

	public Object get_Object(IDVariant key) {
		return entries.get(key);
	}

	public IDArray GetKeys() {
		IDArray keys = new IDArray();
		for (IDVariant k : entries.keySet())
			keys.add_Value(k);
		return keys;
	}

	public int Size() {
		return entries.size();
	}
}
