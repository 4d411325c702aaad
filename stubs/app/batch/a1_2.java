/*
 * Stand-in for the media player's renderer capabilities value (a1_2).
 */
package app.batch;

public class a1_2 {
}
