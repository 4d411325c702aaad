/*
 * Stand-in for the media player's source info: a source's uid (a) and its timeline (b).
 */
package app.batch;

public interface f1_2 {
    Object a();

    t.o0_2 b();
}
