/*
 * Holds one long timestamp in a public, mutable field.
 */
package org.VelsaRix.PlayM4;

public class FrameTimestamp {
	/**
	 * Starts at zero until a caller assigns it.
	 */
	public long timestamp;
}
