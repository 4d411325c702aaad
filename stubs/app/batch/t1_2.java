/*
 * Stand-in for the media player's media clock (t1_2).
 */
package app.batch;

public class t1_2 {
}
