/*
 * Stand-in for the UI engine's method-call handler: the messenger hands it each call made on its
 * channel together with the result to answer.
 */
package channel;

import app.batch.o;

public interface MethodCallHandler {
    void onMethodCall(o call, MethodResult result);
}
