// Stand-in for the Instant Developer runtime's IDArray (com.progamma, not served by any registry):
// a 0-based list of variants and objects.
package com.progamma;

import java.util.ArrayList;
import java.util.List;

public class IDArray {
	final List<Object> items = new ArrayList<>();

	// Sets the item at index; the next free index appends
	public void set_Object(IDVariant index, Object value) {
		if (index.intValue() == items.size())
			items.add(value);
		else
			items.set(index.intValue(), value);
	}

	public void set_Value(IDVariant index, IDVariant value) {
		set_Object(index, new IDVariant(value));
	}

	public void add_Object(Object value) {
		items.add(value);
	}

	public void add_Value(IDVariant value) {
		items.add(new IDVariant(value));
	}

	public Object get_Object(IDVariant index) {
		return items.get(index.intValue());
	}

	public IDVariant get_Value(IDVariant index) {
		Object o = items.get(index.intValue());
		return o instanceof IDVariant ? (IDVariant) o : new IDVariant();
	}

	public int Size() {
		return items.size();
	}
}
