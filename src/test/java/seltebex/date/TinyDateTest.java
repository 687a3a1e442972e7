/*
 * Checks TinyDate parsing and captions; ordering, equality, hashing and width by value; years
 * beyond int range; and dates rebuilt through PrimitivePoint and TinyNow.
 */
package seltebex.date;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDate;

import org.junit.jupiter.api.Test;

import seltebex.chrotbl.primitive.PrimitivePoint;

class TinyDateTest {

	@Test
	void loadReadsEveryFormAndTheCaptionReadsBack () {
		assertEquals (new TinyDate (476), TinyDate.load ("476年"));
		assertEquals (new TinyDate (-27), TinyDate.load ("-27年"));
		assertEquals (new TinyDate (-753), TinyDate.load ("前753年"));
		// 紀元前, 前 and - all mean a negative year.
		assertEquals (new TinyDate (-715), TinyDate.load ("紀元前715年"));
		assertEquals (new TinyDate (-42, 11, 16), TinyDate.load ("前42年11月16日"));
		for (String text : new String[] {"前42年11月16日", "1776年", "1917年4月", "前27年"}) {
			// Captions read back to equal dates; -27年 comes back written as 前27年.
			assertEquals (text, TinyDate.load (text).getCaption ());
			assertEquals (TinyDate.load (text), TinyDate.load (TinyDate.load (text).getCaption ()));
		}
		assertEquals ("前27年", TinyDate.load ("-27年").getCaption ());
		assertEquals ("1776年", new TinyDate (1776).getDate ());
		// 日は範囲を調べない
		assertTrue (TinyDate.load ("218年6月86日").compareTo (TinyDate.load ("219年")) < 0);
		// Without 年 the string fails the pattern and throws.
		assertThrows (IllegalArgumentException.class, () -> TinyDate.load ("476"));
	}

	@Test
	void orderEqualityAndWidthGoByTheValue () {
		// -42 + 319/365, about -41.126, lies strictly between the years -42 and -41.
		assertTrue (new TinyDate (-42).compareTo (TinyDate.load ("前42年11月16日")) < 0);
		assertTrue (TinyDate.load ("前42年11月16日").compareTo (new TinyDate (-41)) < 0);
		// 4月 adds 3/12 = 0.25, while 5月1日 adds 120/365, about 0.329.
		assertTrue (TinyDate.load ("1917年4月").compareTo (TinyDate.load ("1917年5月1日")) < 0);
		// 1月1日は年だけの日付と同じ
		assertEquals (new TinyDate (1000), new TinyDate (1000, 1, 1));
		// Hash codes agree despite different scales because trailing zeros are stripped.
		assertEquals (new TinyDate (1000).hashCode (), new TinyDate (1000, 1, 1).hashCode ());
		// compareTo is used because width and the literal differ in scale: 250 / 1000 = 0.25.
		assertEquals (0, new BigDecimal ("0.25").compareTo (
			new TinyDate (1250).width (new TinyDate (1000)).divide (new BigDecimal (1000))));

		TinyDate bigBang = new TinyDate (new TinyNormalYear (new BigDecimal (-20_000_000_000L)));
		assertEquals ("前20000000000年", bigBang.getCaption ());
		// 2000 - (-20000000000) = 20000002000.
		assertEquals (0, new BigDecimal (20_000_002_000L).compareTo (new TinyDate (2000).width (bigBang)));
	}

	@Test
	void pointsAreRebuiltFromTheDate () {
		assertEquals ("前42年11月16日", PrimitivePoint.createNengappi ("前42年11月16日").getCaption ());
		PrimitivePoint point = new PrimitivePoint (1917, 4, "第一次世界大戦に参戦");
		PrimitivePoint copy = point.clonePoint ();
		assertEquals ("1917年4月", copy.getCaption ());
		// The copy compares equal to the original.
		assertEquals (0, copy.compareTo (point));

		LocalDate today = LocalDate.now ();
		// TinyNow gives the same day-level date as LocalDate.now.
		assertEquals (new TinyDate (today.getYear (), today.getMonthValue (), today.getDayOfMonth ()), TinyNow.get ());
	}
}
