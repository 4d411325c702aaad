/*
 * Checks ImageFormatExtractor. Each constructor choice makes its sniff accept only one signature.
 * Output, seek and read calls are forwarded to the delegate, and release reaches the delegate only
 * for the single-argument constructor given 1.
 */
package app.imageformat;

import static org.junit.Assert.*;

import org.junit.Test;
import u0.n_2;
import u0.z_2;

public class ImageFormatExtractorTest {
	@Test
	public void sniffsForwardsAndReleasesJpegOnly() throws Exception {
		n_2 png = new n_2(new byte[] {(byte) 0x89, 'P', 'N', 'G'}), bmp = new n_2(new byte[] {'B', 'M'});
		n_2 jpeg = new n_2(new byte[] {(byte) 0xFF, (byte) 0xD8});
		ImageFormatExtractor p = new ImageFormatExtractor(0, (byte) 0), b = new ImageFormatExtractor(1, (byte) 0);
		ImageFormatExtractor j = new ImageFormatExtractor(1), other = new ImageFormatExtractor(0);
		// Each extractor accepts its own signature and rejects another.
		assertTrue(p.c(png) && !p.c(bmp) && b.c(bmp) && !b.c(jpeg) && j.c(jpeg) && !j.c(png));
		assertTrue(other.delegate instanceof c1.a_2);
		z_2 d = (z_2) j.delegate;
		u0.o out = new u0.o();
		j.g(out);
		j.e(7, 9);
		// read returns -1 after passing the input through to the delegate.
		assertEquals(-1, j.l(jpeg, null));
		assertTrue(d.output == out && d.seekPosition == 7 && d.seekTimeUs == 9 && d.read == jpeg);
		for (ImageFormatExtractor x : new ImageFormatExtractor[] {p, b, j, other}) {
			x.release();
		}
		// Of the four, the two-argument ones leave their delegates unreleased.
		assertTrue(!((z_2) p.delegate).released && !((z_2) b.delegate).released && d.released && ((z_2) other.delegate).released);
	}
}
