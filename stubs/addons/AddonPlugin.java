/*
 * Stand-in for a UI-engine plugin that the listener job's engine loads; it does nothing here.
 */
package addons;

public final class AddonPlugin {
}
