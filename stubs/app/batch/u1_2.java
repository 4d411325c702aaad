/*
 * Stand-in for the media player's renderer configuration (u1_2).
 */
package app.batch;

public class u1_2 {
}
