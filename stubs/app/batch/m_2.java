/*
 * Stand-in for the media player's supplied value (m_2): passed along.
 */
package app.batch;

public class m_2 {
}
