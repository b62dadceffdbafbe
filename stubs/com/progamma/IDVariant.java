// Stand-in for the Instant Developer runtime's IDVariant (com.progamma, not served by any registry):
// a value that is null, an integer, a float, a string or a date-time.
package com.progamma;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class IDVariant implements Serializable {
	public static final int VAR_NULL = 0;
	public static final int VAR_INTEGER = 1;
	public static final int VAR_FLOAT = 2;
	public static final int VAR_DATETIME = 3;
	public static final int VAR_STRING = 5;

	private int type = VAR_NULL;
	Object value; // Long, Double or String (a date-time as its ISO text); null for the null variant

	public IDVariant() {
	}

	public IDVariant(String v) {
		if (v != null) {
			type = VAR_STRING;
			value = v;
		}
	}

	public IDVariant(long v) {
		type = VAR_INTEGER;
		value = v;
	}

	public IDVariant(double v) {
		type = VAR_FLOAT;
		value = v;
	}

	public IDVariant(boolean v) {
		this(v ? -1L : 0L);
	}

	public IDVariant(IDVariant v) {
		if (v != null)
			set(v);
	}

	public IDVariant(int v, int varType) {
		type = varType;
		value = varType == VAR_STRING ? "" : varType == VAR_FLOAT ? (Object) (double) v : (Object) (long) v;
	}

	IDVariant(LocalDateTime v) {
		type = VAR_DATETIME;
		value = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(v.withNano(0));
	}

	public void set(IDVariant v) {
		type = v.type;
		value = v.value;
	}

	public boolean isNull() {
		return type == VAR_NULL;
	}

	public boolean isNumber() {
		return type == VAR_INTEGER || type == VAR_FLOAT;
	}

	public double doubleValue() {
		return isNumber() ? ((Number) value).doubleValue() : isNull() ? 0 : Double.parseDouble(stringValue().trim());
	}

	public int intValue() {
		return type == VAR_INTEGER ? ((Long) value).intValue() : (int) doubleValue();
	}

	public boolean booleanValue() {
		return doubleValue() != 0;
	}

	public String stringValue() {
		if (type == VAR_FLOAT && (Double) value == Math.rint((Double) value))
			return Long.toString(((Double) value).longValue());
		return isNull() ? "" : value.toString();
	}

	public String toString() {
		return stringValue();
	}

	// Numbers compare numerically, anything else by its text (case sensitive when exact);
	// the null variant comes before any value and equals another null variant.
	public int compareTo(IDVariant v, boolean exact) {
		if (isNull() || v.isNull())
			return (isNull() ? 0 : 1) - (v.isNull() ? 0 : 1);
		if (isNumber() && v.isNumber())
			return type == VAR_INTEGER && v.type == VAR_INTEGER ? Long.compare((Long) value, (Long) v.value) : Double.compare(doubleValue(), v.doubleValue());
		return exact ? stringValue().compareTo(v.stringValue()) : stringValue().compareToIgnoreCase(v.stringValue());
	}

	public boolean equals(IDVariant v, boolean exact) {
		return compareTo(v, exact) == 0;
	}

	public boolean equals(Object o) {
		return o instanceof IDVariant && equals((IDVariant) o, true);
	}

	public int hashCode() {
		return stringValue().hashCode();
	}
}
