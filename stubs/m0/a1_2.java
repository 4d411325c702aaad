/*
 * Stand-in for the media player's shuffle order: passed along, never asked.
 */
package m0;

public class a1_2 {
}
