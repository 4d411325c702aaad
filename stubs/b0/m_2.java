/*
 * Stand-in for the media player's renderer formats value (b0.m_2).
 */
package b0;

public class m_2 {
}
