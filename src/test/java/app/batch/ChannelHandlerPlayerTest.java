/*
 * Builds ChannelHandler objects with several type codes around different payloads and checks how
 * each call reaches the payload. Replies reach a key responder through nested handlers. Candidates
 * are counted before and after an alternative type is registered. A cue event passes on only at a
 * set time. State objects are shifted or set, and get hands back the wrapped object.
 */
package app.batch;

import static org.junit.Assert.*;

import channel.KeyEventResponder;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import common.Format;

@RunWith(RobolectricTestRunner.class)
public class ChannelHandlerPlayerTest {
	/**
	 * Shorthand used throughout: the type code comes first, then the object the handler wraps.
	 */
	static ChannelHandler h(int type, Object payload) {
		return new ChannelHandler(type, payload);
	}

	@Test
	public void forwardsPlayerCallbacks() throws Exception {
		KeyEventResponder key = new KeyEventResponder();
		// The outer handler wraps another handler, so a reply given to the outer one has to pass
		// through the inner one to reach the responder.
		ChannelHandler d = h(0, h(0, key));
		d.reply(new JSONObject("{\"handled\":true}"));
		assertTrue(key.handled);
		// A reply without a handled key leaves the responder's flag false.
		d.reply(new JSONObject());
		assertFalse(key.handled);
		ChannelHandler s = h(0, new Format("video/dv", null));
		j0.l_2 alt = new j0.l_2("video/avc", true);
		// Across the three candidates the sum is 1. Before any alternative is registered, alt
		// scores nothing.
		assertEquals(1, s.a(new j0.l_2("video/dv", true)) + s.a(new j0.l_2("video/dv", false)) + s.a(alt));
		j0.z_2.alternatives.put("video/dv", "video/avc");
		// Once video/dv maps to video/avc in the shared alternatives table, alt alone scores 1.
		assertEquals(1, s.a(alt));
		r1.h_2 q = new r1.h_2(5000);
		ChannelHandler c = h(19, q);
		c.accept(new r1.a_2("cues", 4000, 10));
		// At 4000 q.forwarded stays null. It is set only once the event time reaches 5000, the
		// value q was built with.
		assertNull(q.forwarded);
		c.accept(new r1.a_2("cues", 5000, 10));
		assertTrue(q.c.size() == 2 && q.c.get(1) == q.forwarded);
		b0.k_2 st = new b0.k_2();
		st.x = st.y = 10;
		h(8, new i_2(3, 2)).b(st);
		// Starting from x = y = 10, type 8 with (3, 2) adds each value: 10 + 3 = 13 and 10 + 2 =
		// 12.
		assertTrue(st.x == 13 && st.y == 12);
		h(0, new m0.b0_2(6)).b(st);
		assertEquals(6, st.v);
		t.i0_2 l = new t.i0_2();
		t.a0_2 k = new t.a0_2();
		h(5, new i0_2(new Format(null, k))).b(l);
		assertSame(k, l.received);
		ChannelHandler e = h(0, new u0.q_2(48000, 100000));
		// The second value is capped at 99999, one below 100000, and a negative input gives 0.
		assertArrayEquals(new long[] {72000, 99999, 0}, new long[] {e.e(1_500_000), e.e(10_000_000), e.e(-5)});
		m_2 m = new m_2();
		assertTrue(h(0, m).get() == m && h(1, d).get() == d);
		t3.b_2 v = new t3.b_2(null);
		Renderer[] rs = h(0, v).n(null, null, null, null, null);
		// The last renderer in the array n returns wraps v.
		assertSame(v, ((t3.a_2) rs[rs.length - 1]).source);
	}
}
