// Stand-in for the Instant Developer runtime's globals base (com.progamma.is, not served by any registry).
package com.progamma.is;

public class Glb {
	// Forms a host application has already numbered (0 for a standalone application)
	public static int FilledTo = 0;

	public static boolean ClassWithPackage(Class<?> c) {
		return c.getPackage() != null && c.getPackage().getName().length() > 0;
	}
}
