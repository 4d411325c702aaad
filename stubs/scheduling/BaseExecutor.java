/*
 * Stand-in for the media player's executor base class.
 */
package scheduling;

public abstract class BaseExecutor {
}
