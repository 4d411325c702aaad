/*
 * Replacement for a library's lazy value: the factory runs once, on the first get.
 */
package lazy;

import kotlin.jvm.functions.Function0;

public final class LazyValue {
    private Function0 factory;
    private Object value;

    public LazyValue(Function0 factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (factory != null) {
            value = factory.invoke();
            factory = null;
        }
        return value;
    }
}
