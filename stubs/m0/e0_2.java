/*
 * Stand-in for the media player's media period id (m0.e0_2).
 */
package m0;

public class e0_2 {
}
