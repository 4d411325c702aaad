/*
 * Stand-in for the media player's extractor input: the bytes of the file.
 */
package u0;

public final class n_2 {
    public final byte[] data;

    public n_2(byte[] data) {
        this.data = data;
    }
}
