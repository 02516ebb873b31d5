/*
 * Stand-in for the Adad ad SDK, which can't be had here: it only keeps whether ads are disabled.
 */
package ir.adad;

public class Adad {
	public static boolean disabled;

	public static void setDisabled(boolean disabled) {
		Adad.disabled = disabled;
	}
}
