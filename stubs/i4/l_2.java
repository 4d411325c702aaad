/*
 * Stand-in for the UI engine's method-call handler: the messenger hands it each call made on its
 * channel together with the result to answer.
 */
package i4;

import app.batch.o;

public interface l_2 {
    void F(o call, h4.l_2 result);
}
