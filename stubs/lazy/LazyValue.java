/*
 * Replacement for a library's lazy value: the factory runs once, on the first get.
 */
package lazy;

import a5.a_2;

public final class LazyValue {
    private a_2 factory;
    private Object value;

    public LazyValue(a_2 factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (factory != null) {
            value = factory.c();
            factory = null;
        }
        return value;
    }
}
