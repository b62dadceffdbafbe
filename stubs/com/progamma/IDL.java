// Stand-in for the Instant Developer runtime's IDL function library (com.progamma, not served by any
// registry): the functions the Norriro files call. JSON text is written by org.json's JSONStringer.
package com.progamma;

import java.time.LocalDateTime;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONStringer;
import org.json.JSONWriter;

public class IDL {
	// Numbers add; any other values have their texts joined
	public static IDVariant Add(IDVariant a, IDVariant b) {
		if (a.isNumber() && b.isNumber())
			return a.value instanceof Long && b.value instanceof Long ? new IDVariant((Long) a.value + (Long) b.value)
					: new IDVariant(a.doubleValue() + b.doubleValue());
		return new IDVariant(a.stringValue() + b.stringValue());
	}

	public static boolean IsNull(IDVariant v) {
		return v == null || v.isNull();
	}

	public static IDVariant Length(IDVariant v) {
		return new IDVariant(v.stringValue().length());
	}

	public static IDVariant Lower(IDVariant v) {
		return new IDVariant(v.stringValue().toLowerCase());
	}

	public static IDVariant Trim(IDVariant v, boolean left, boolean right) {
		String s = v.stringValue();
		return new IDVariant(left && right ? s.strip() : left ? s.stripLeading() : right ? s.stripTrailing() : s);
	}

	// length characters from start, counted from 1
	public static IDVariant SubStr(IDVariant v, IDVariant start, IDVariant length) {
		String s = v.stringValue();
		int from = Math.min(Math.max(start.intValue() - 1, 0), s.length());
		return new IDVariant(s.substring(from, Math.min(from + Math.max(length.intValue(), 0), s.length())));
	}

	// Puts the arguments at |1, |2, ... of the template
	public static IDVariant FormatMessage(IDVariant template, IDVariant... args) {
		Matcher m = Pattern.compile("\\|(\\d+)").matcher(template.stringValue());
		StringBuilder s = new StringBuilder();
		while (m.find()) {
			int i = Integer.parseInt(m.group(1));
			m.appendReplacement(s, Matcher.quoteReplacement(i >= 1 && i <= args.length ? args[i - 1].stringValue() : m.group()));
		}
		return new IDVariant(m.appendTail(s).toString());
	}

	public static IDVariant Now() {
		return new IDVariant(LocalDateTime.now());
	}

	public static IDVariant ToString(IDVariant v) {
		return v.isNull() ? new IDVariant() : new IDVariant(v.stringValue());
	}

	// An IDMap or IDArray, nested, as JSON text
	public static String JSON_Stringify(Object o) {
		JSONStringer json = new JSONStringer();
		write(json, o);
		return json.toString();
	}

	private static void write(JSONWriter json, Object o) {
		if (o instanceof IDMap) {
			json.object();
			for (java.util.Map.Entry<IDVariant, Object> e : ((IDMap) o).entries.entrySet()) {
				json.key(e.getKey().stringValue());
				write(json, e.getValue());
			}
			json.endObject();
		}
		else if (o instanceof IDArray) {
			json.array();
			for (Object item : ((IDArray) o).items)
				write(json, item);
			json.endArray();
		}
		else
			json.value(o instanceof IDVariant ? ((IDVariant) o).value : o);
	}
}
