/*
 * Stand-in for the media player's player listener: keeps the value of the last call it received.
 */
package t;

import java.util.List;

public class i0_2 {
    public Object received;

    public void n(List value) {
        received = value;
    }

    public void D(c0_2 value) {
        received = value;
    }

    public void t(a0_2 value) {
        received = value;
    }

    public void E(v.c_2 value) {
        received = value;
    }

    public void i(e_2 value) {
        received = value;
    }
}
