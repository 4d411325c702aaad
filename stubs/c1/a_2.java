/*
 * Stand-in for the media player's JPEG (motion photo) reader: sniffs the JPEG start marker.
 */
package c1;

public final class a_2 extends u0.z_2 {
    public a_2() {
        super(0xFFD8, 2, "image/jpeg");
    }
}
