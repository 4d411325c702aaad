/*
 * Stand-in for the UI engine's binary messenger: it routes a call from the Dart side to the
 * handler set on that channel name, and keeps each call the app invokes toward Dart.
 */
package dart;

import app.batch.o;

import channel.MethodCallHandler;
import channel.MethodResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Messenger {
    public final Map<String, MethodCallHandler> handlers = new LinkedHashMap<>();
    /** Each entry is {channel, method, arguments}. */
    public final List<Object[]> invoked = new ArrayList<>();

    /** A call from the Dart side; a channel with no handler answers not implemented. */
    public void call(String channel, String method, Object arguments, MethodResult result) {
        MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new o(method, arguments), result);
        }
    }
}
