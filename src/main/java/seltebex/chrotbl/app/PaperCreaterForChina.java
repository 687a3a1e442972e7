/*
 * Builds a paper of Chinese history from a book: it registers dynasties and eras as named periods,
 * then places them in one era lane next to a century lane the book already holds. Registration
 * order follows no timeline. Each name only has to be registered before it is looked up.
 * Overlapping spans are kept apart by the row passed to lane.addPeriod, and spans in a row need
 * not be added in time order. Dynasties get the GOVERNMENT color, and eras of division get null.
 */
package seltebex.chrotbl.app;

import java.awt.Color;

import seltebex.chrotbl.book.ChronologicalBook;
import seltebex.chrotbl.book.ChronologicalException;
import seltebex.chrotbl.book.ChronologicalLane;
import seltebex.chrotbl.book.ChronologicalPaper;
import seltebex.chrotbl.primitive.PrimitivePeriod;
import seltebex.chrotbl.primitive.PrimitivePoint;
import seltebex.date.TinyDate;

/**
 * 中国の時間軸ペーパーの生成クラス.
 */
public class PaperCreaterForChina {
	/**
	 * 政権の色.
	 */
	private static Color GOVERNMENT = new Color(143, 164, 239);

	/**
	 * 時間軸ツールキット.
	 */
	private static ChroTblToolKit.ChronologicalToolkit tk = new ChroTblToolKit.ChronologicalToolkit();

	/**
	 * ペーパーを作成する.
	 * 
	 * @param book
	 *            元になる本
	 * @return 作成したペーパー
	 * @throws ChronologicalException
	 *             登録例外
	 */
	public static ChronologicalPaper create(ChronologicalBook book)
			throws ChronologicalException {
		// The book must already hold the lane titled 前21世紀から21世紀 and the point named 現在, since
		// both are only looked up.
		ChronologicalPaper paper = new ChronologicalPaper("中国");

		// 前21世紀から21世紀までの区画を追加
		paper.add(book.getLane("前21世紀から21世紀"));
		// Unlike the Roman builder, this paper adds no person lane, so it holds just the century
		// lane and the era lane.
		paper.add(era(book));

		return paper;
	}

	/**
	 * 中国の時代区分を作る.
	 * 
	 * @param book
	 *            元になる本
	 * @return 時代区分の時間軸
	 * @throws ChronologicalException
	 *             登録例外
	 */
	private static ChronologicalLane era(ChronologicalBook book)
			throws ChronologicalException {
		// 時代区間を準備
		tk.addPeriod(book, "夏", TinyDate.load("前2070年"), TinyDate.load("前1600年"));
		// Spans may overlap or leave gaps, e.g. 殷 ends in 前1046年 while the next span starts in
		// 前1100年. Rows below keep these apart.
		tk.addPeriod(book, "殷", TinyDate.load("前1600年"), TinyDate.load("前1046年"));
		tk.addPeriod(book, "西周", TinyDate.load("前1100年"), TinyDate.load("前771年"));
		tk.addPeriod(book, "春秋時代", TinyDate.load("紀元前770年"), TinyDate.load("前403年"));
		tk.addPeriod(book, "戦国時代（中国）", TinyDate.load("前403年"), TinyDate.load("前221年"));
		tk.addPeriod(book, "秦", TinyDate.load("前221年"), TinyDate.load("前207年"));
		tk.addPeriod(book, "前漢", TinyDate.load("前206年"), TinyDate.load("8年"));
		tk.addPeriod(book, "後漢", TinyDate.load("25年"), TinyDate.load("220年"));
		tk.addPeriod(book, "三国時代 (中国)", TinyDate.load("220年"), TinyDate.load("280年"));
		tk.addPeriod(book, "西晋", TinyDate.load("265年"), TinyDate.load("316年"));
		tk.addPeriod(book, "東晋", TinyDate.load("317年"), TinyDate.load("420年"));
		tk.addPeriod(book, "隋", TinyDate.load("581年"), TinyDate.load("619年"));
		tk.addPeriod(book, "唐", TinyDate.load("618年"), TinyDate.load("907年"));
		// These two are registered after 唐 but are earlier in time. That is harmless, because each
		// only has to exist before the lookups below.
		tk.addPeriod(book, "五胡十六国時代", TinyDate.load("304年"), TinyDate.load("439年"));
		tk.addPeriod(book, "南北朝時代 (中国)", TinyDate.load("439年"), TinyDate.load("589年"));
		tk.addPeriod(book, "五代十国時代", TinyDate.load("907年"), TinyDate.load("960年"));
		tk.addPeriod(book, "北宋", TinyDate.load("960年"), TinyDate.load("1127年"));
		tk.addPeriod(book, "南宋", TinyDate.load("1127年"), TinyDate.load("1279年"));
		tk.addPeriod(book, "元", TinyDate.load("1271年"), TinyDate.load("1368年"));
		tk.addPeriod(book, "明", TinyDate.load("1368年"), TinyDate.load("1644年"));
		tk.addPeriod(book, "清", TinyDate.load("1616年"), TinyDate.load("1912年"));
		tk.addPeriod(book, "中華民国", TinyDate.load("1912年"), TinyDate.load("1949年"));

		// 点を追加
		book.addPoint(new PrimitivePoint(TinyDate.load("1949年"), "中華人民共和国の設立"));
		book.addPeriod(new PrimitivePeriod(book.getPoint("中華人民共和国の設立"), book
				.getPoint("現在"), "中華人民共和国"));

		// 時代区分を追加
		ChronologicalLane lane = book.addLane("中国の時代区分");
		lane.addPeriod(book.getPeriod("夏"), 0, GOVERNMENT);
		lane.addPeriod(book.getPeriod("殷"), 0, GOVERNMENT);
		// Row 1, because this span starts in 前1100年 while 殷 in row 0 runs to 前1046年.
		lane.addPeriod(book.getPeriod("西周"), 1, GOVERNMENT);
		lane.addPeriod(book.getPeriod("春秋時代"), 0, null);
		lane.addPeriod(book.getPeriod("戦国時代（中国）"), 0, null);
		lane.addPeriod(book.getPeriod("秦"), 0, GOVERNMENT);
		lane.addPeriod(book.getPeriod("前漢"), 0, GOVERNMENT);
		lane.addPeriod(book.getPeriod("後漢"), 0, GOVERNMENT);
		lane.addPeriod(book.getPeriod("三国時代 (中国)"), 0, null);
		// Row 1, because 西晋 starts in 265 while the three-kingdoms span in row 0 runs to 280. 東晋
		// follows it in the same row.
		lane.addPeriod(book.getPeriod("西晋"), 1, GOVERNMENT);
		lane.addPeriod(book.getPeriod("東晋"), 1, GOVERNMENT);
		lane.addPeriod(book.getPeriod("隋"), 0, GOVERNMENT);
		// Row 1, because 唐 starts in 618 while 隋 runs to 619.
		lane.addPeriod(book.getPeriod("唐"), 1, GOVERNMENT);
		// This 304 to 439 span fits in row 0 between 三国 (to 280) and 隋 (from 581). The next span
		// goes to row 1 because it runs to 589, past 隋's start, yet ends before 唐 begins there in
		// 618.
		lane.addPeriod(book.getPeriod("五胡十六国時代"), 0, null);
		lane.addPeriod(book.getPeriod("南北朝時代 (中国)"), 1, null);
		lane.addPeriod(book.getPeriod("五代十国時代"), 0, null);
		lane.addPeriod(book.getPeriod("北宋"), 0, GOVERNMENT);
		lane.addPeriod(book.getPeriod("南宋"), 0, GOVERNMENT);
		// Row 1, because 元 starts in 1271 while 南宋 runs to 1279. 清 is placed the same way against
		// 明, which runs to 1644.
		lane.addPeriod(book.getPeriod("元"), 1, GOVERNMENT);
		lane.addPeriod(book.getPeriod("明"), 0, GOVERNMENT);
		lane.addPeriod(book.getPeriod("清"), 1, GOVERNMENT);
		lane.addPeriod(book.getPeriod("中華民国"), 0, GOVERNMENT);
		lane.addPeriod(book.getPeriod("中華人民共和国"), 1, GOVERNMENT);
		// Called once every period has been placed, just before the lane is returned.
		lane.resetSubLaneCount();

		return lane;
	}
}
