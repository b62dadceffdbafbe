// Stand-in for the Instant Developer runtime's database connection (com.progamma, not served by any
// registry). Norriro has no database: no document is ever handed one.
package com.progamma;

public class IDConnection {
}
