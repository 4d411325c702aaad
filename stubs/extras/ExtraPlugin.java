/*
 * Stand-in for a second UI-engine plugin that the listener job's engine loads; it does nothing here.
 */
package extras;

public final class ExtraPlugin {
}
