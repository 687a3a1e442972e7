/*
 * Builds a paper of Roman history from a book by registering named periods and people into that
 * book through a shared toolkit, then gathering three lanes: a century lane already in the book,
 * an era lane, and one person lane. The person lane is filled by seven builder methods in a row.
 * All of them write into the same lane, so the row numbers they pass must not give overlapping
 * lifespans the same row. Calling create again with the same book registers the same names and
 * lane titles a second time.
 */
package seltebex.chrotbl.app;

import java.awt.Color;

import seltebex.chrotbl.book.ChronologicalBook;
import seltebex.chrotbl.book.ChronologicalException;
import seltebex.chrotbl.book.ChronologicalLane;
import seltebex.chrotbl.book.ChronologicalPaper;
import seltebex.date.TinyDate;

/**
 * 古代ローマ史の時間軸ペーパーの生成クラス.
 */
public class PaperCreaterForAncientRome {
	/**
	 * One toolkit instance serves every static builder, and each period and person is sent through
	 * it into the book given to create.
	 */
	private static ChroTblToolKit.ChronologicalToolkit tk = new ChroTblToolKit.ChronologicalToolkit();

	/**
	 * 王の色.
	 */
	private static Color KING_COLOR = new Color(57, 233, 128);

	/**
	 * 皇帝の色.
	 */
	private static Color EMPEROR_COLOR = new Color(255, 128, 192);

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
		// The book must already hold the lane titled 前8世紀から15世紀, because it is only looked up
		// here, never created.
		ChronologicalPaper paper = new ChronologicalPaper("古代ローマ");

		// 前8世紀から15世紀までの区画を追加
		paper.add(book.getLane("前8世紀から15世紀"));
		// era is called before the person lane is made, and it registers its periods in the book
		// before looking them up by name.
		paper.add(era(book));

		// 人物を追加
		ChronologicalLane lane = book.addLane("古代ローマ人");
		// The last argument to addPeople is a row in this shared lane. Rows are chosen across
		// builders: the Flavian builder uses rows 6 to 8 because row 5 holds a span ending in 68,
		// while its first span starts in year 9.
		createRomanKingdom(book, lane);
		createPeople(book, lane);
		createJuliusClaudius(book, lane);
		createFlavianDynasty(book, lane);
		createFiveGoodEmperors(book, lane);
		createSeveranDynasty(book, lane);
		createDominatus(book, lane);
		// This runs after every builder has filled the lane and before the lane joins the paper,
		// the same order era follows.
		lane.resetSubLaneCount();
		paper.add(lane);

		// The paper holds three lanes in the order they were added: the century lane, the era lane
		// and the person lane.
		return paper;
	}

	/**
	 * 時代区分を作る.
	 * 
	 * @param book
	 *            本
	 * @return 時代区分の時間軸
	 * @throws ChronologicalException
	 *             登録例外
	 */
	private static ChronologicalLane era(ChronologicalBook book)
			throws ChronologicalException {
		// 時代区間を準備
		tk.addPeriod(book, "王政ローマ", new TinyDate(-753), new TinyDate(-510));
		// Each span starts in the year where the one before it ends (-510 here), and years are
		// given either as numbers or as strings passed to TinyDate.load.
		tk.addPeriod(book, "共和政ローマ", new TinyDate(-510), new TinyDate(-27));
		tk.addPeriod(book, "西ローマ帝国", TinyDate.load("-27年"),
				TinyDate.load("476年"));
		tk.addPeriod(book, "東ローマ帝国", TinyDate.load("395年"),
				TinyDate.load("1453年"));

		// 時代区分を追加
		ChronologicalLane lane = book.addLane("古代ローマの時代区分");
		// The second argument is the row and null is passed for the color. The first three eras
		// run back to back, so they share row 0.
		lane.addPeriod(book.getPeriod("王政ローマ"), 0, null);
		lane.addPeriod(book.getPeriod("共和政ローマ"), 0, null);
		lane.addPeriod(book.getPeriod("西ローマ帝国"), 0, null);
		// This era goes in row 1 because it starts in 395 while the western era in row 0 runs to
		// 476.
		lane.addPeriod(book.getPeriod("東ローマ帝国"), 1, null);
		lane.resetSubLaneCount();

		return lane;
	}

	/**
	 * 王政ローマ時代の人を作成する.
	 * 
	 * @param book
	 *            本
	 * @param lane
	 *            時間軸
	 * @throws ChronologicalException
	 *             登録例外
	 */
	private static void createRomanKingdom(ChronologicalBook book,
			ChronologicalLane lane) throws ChronologicalException {
		// Every reign uses KING_COLOR and row 0, since each starts in or after the end year of the
		// one before it, e.g. the first ends at 前715年 and the second starts there.
		tk.addPeople(book, lane, "ロムルス在位",
				TinyDate.load("前753年"), TinyDate.load("紀元前715年"),
				KING_COLOR, 0);
		tk.addPeople(book, lane, "ヌマ在位", TinyDate.load("前715年"),
				TinyDate.load("前673年"), KING_COLOR, 0);
		tk.addPeople(book, lane, "トゥルス・ホスティリウス在位",
				TinyDate.load("前673年"), TinyDate.load("前641年"), KING_COLOR, 0);
		tk.addPeople(book, lane, "アンクス・マルキウス在位",
				TinyDate.load("前641年"), TinyDate.load("前616年"),
				KING_COLOR, 0);
		tk.addPeople(book, lane, "タルクィニウス・プリスクス在位",
				TinyDate.load("前615年"),
				TinyDate.load("前579年"), KING_COLOR, 0);
		tk.addPeople(book, lane, "セルウィウス・トゥリウス在位",
				TinyDate.load("前579年"),
				TinyDate.load("前534年"), KING_COLOR, 0);
		tk.addPeople(book, lane, "タルクィニウス・スペルブス在位",
				TinyDate.load("前534年"),
				TinyDate.load("前509年"), KING_COLOR, 0);
	}

	/**
	 * 人を作成する.
	 * 
	 * @param book
	 *            本
	 * @param lane
	 *            時間軸
	 * @throws ChronologicalException
	 *             登録例外
	 */
	private static void createPeople(ChronologicalBook book,
			ChronologicalLane lane) throws ChronologicalException {
		// These spans take a null color, unlike the rulers. Row 0 holds -234 to -149 here, then
		// -100 to -44, and later builders put spans from 35 onward into the same row.
		tk.addPeople(book, lane, "大カトー", TinyDate.load("前234年"),
				TinyDate.load("前149年"), null, 0);
		tk.addPeople(book, lane, "大スキピオ", TinyDate.load("前236年"),
				TinyDate.load("前183年"), null, 1);
		tk.addPeople(book, lane, "小スキピオ", TinyDate.load("前185年"),
				TinyDate.load("前129年"), null, 2);
		tk.addPeople(book, lane, "グラックス兄", TinyDate.load("前163年"),
				TinyDate.load("前132年"), null, 3);
		tk.addPeople(book, lane, "グラックス弟", TinyDate.load("前154年"),
				TinyDate.load("前121年"), null, 4);
		// The three-argument constructor gives a year, month and day where the exact date is
		// known. Year-only spans use the one-argument form or a year string.
		tk.addPeople(book, lane, "カエサル", new TinyDate(-100, 7, 13),
				new TinyDate(-44, 3, 15), null, 0);
		tk.addPeople(book, lane, "マリウス", new TinyDate(-157),
				new TinyDate(-86, 1, 13), null, 5);
		tk.addPeople(book, lane, "スッラ", new TinyDate(-138), new TinyDate(-78),
				null, 6);
		tk.addPeople(book, lane, "クラッスス", new TinyDate(-114),
				new TinyDate(-53), null, 2);
		tk.addPeople(book, lane, "ポンペイウス", new TinyDate(-106, 9, 29),
				new TinyDate(-48, 9, 29), null, 3);
		tk.addPeople(book, lane, "キケロ", new TinyDate(-106, 1, 3),
				new TinyDate(-43, 12, 7), null, 4);
		tk.addPeople(book, lane, "ブルートゥス", TinyDate.load("前85年"),
				TinyDate.load("前42年"), null, 7);
		tk.addPeople(book, lane, "アントニウス", TinyDate.load("前83年"),
				TinyDate.load("前30年"), null, 5);
		tk.addPeople(book, lane, "アグリッパ", TinyDate.load("前63年"),
				TinyDate.load("前12年"), null, 6);
		// Rows 9 and 10 are used because rows 1 to 5 hold emperors up to 68 and row 6 holds a span
		// starting in year 9, all of which overlap -4 to 65.
		tk.addPeople(book, lane, "セネカ", TinyDate.load("前4年"),
				TinyDate.load("65年"), null, 9);
		tk.addPeople(book, lane, "タキトゥス", TinyDate.load("55年"),
				TinyDate.load("120年"), null, 10);
	}

	/**
	 * ユリウス・クラディウス朝を作成する.
	 * 
	 * @param book
	 *            本
	 * @param lane
	 *            時間軸
	 * @throws ChronologicalException
	 *             登録例外
	 */
	private static void createJuliusClaudius(ChronologicalBook book,
			ChronologicalLane lane) throws ChronologicalException {
		// Each emperor gets its own row from 1 to 5 because the lifespans overlap: -62 to 14 and
		// -42 to 37, for instance.
		tk.addPeople(book, lane, "アウグストゥス",
				new TinyDate(-62, 9, 23), new TinyDate(14, 8, 19),
				EMPEROR_COLOR, 1);
		tk.addPeople(book, lane, "ティベリウス",
				TinyDate.load("前42年11月16日"), TinyDate.load("37年3月16日"),
				EMPEROR_COLOR, 2);
		tk.addPeople(book, lane, "カリグラ",
				TinyDate.load("12年8月31日"), TinyDate.load("41年1月24日"),
				EMPEROR_COLOR, 3);
		tk.addPeople(book, lane, "クラウディウス",
				TinyDate.load("前10年8月1日"), TinyDate.load("54年10月13日"),
				EMPEROR_COLOR, 4);
		tk.addPeople(book, lane, "ネロ",
				new TinyDate(37, 12, 15), new TinyDate(68, 6, 9),
				EMPEROR_COLOR, 5);
	}

	/**
	 * 五賢帝を作成する.
	 * 
	 * @param book
	 *            本
	 * @param lane
	 *            時間軸
	 * @throws ChronologicalException
	 *             登録例外
	 */
	private static void createFiveGoodEmperors(ChronologicalBook book,
			ChronologicalLane lane) throws ChronologicalException {
		// Rows start again at 0 here. Row 0 last held a span ending in -44, and rows 1 to 4 hold
		// spans that end by 68, before 53, 76, 86 and 121 respectively.
		tk.addPeople(book, lane, "ネルウァ",
				TinyDate.load("35年11月8日"), TinyDate.load("98年1月25日"),
				EMPEROR_COLOR, 0);
		tk.addPeople(book, lane, "トラヤヌス",
				TinyDate.load("53年9月18日"), TinyDate.load("117年8月9日"),
				EMPEROR_COLOR, 1);
		tk.addPeople(book, lane, "ハドリアヌス",
				TinyDate.load("76年1月24日"), TinyDate.load("138年7月10日"),
				EMPEROR_COLOR, 2);
		tk.addPeople(book, lane, "アントニヌス・ピウス",
				TinyDate.load("86年9月19日"), TinyDate.load("161年3月7日"),
				EMPEROR_COLOR, 3);
		tk.addPeople(book, lane, "マルクス・アウレリウス",
				TinyDate.load("121年4月26日"), TinyDate.load("180年3月17日"),
				EMPEROR_COLOR, 4);
	}

	/**
	 * フラウィウス一族を作成する.
	 * 
	 * @param book
	 *            本
	 * @param lane
	 *            時間軸
	 * @throws ChronologicalException
	 *             登録例外
	 */
	private static void createFlavianDynasty(ChronologicalBook book,
			ChronologicalLane lane) throws ChronologicalException {
		// Rows 6 to 8 are used because row 5 holds a span from 37 to 68, which overlaps this one
		// starting in year 9.
		tk.addPeople(book, lane, "ウェスパシアヌス",
				TinyDate.load("9年11月17日"), TinyDate.load("79年6月23日"),
				EMPEROR_COLOR, 6);
		tk.addPeople(book, lane, "ティトゥス",
				TinyDate.load("39年9月30日"), TinyDate.load("81年9月13日"),
				EMPEROR_COLOR, 7);
		tk.addPeople(book, lane, "ドミティアヌス",
				TinyDate.load("51年10月24日"), TinyDate.load("96年9月18日"),
				EMPEROR_COLOR, 8);
	}

	/**
	 * セウェルス朝を作成する.
	 * 
	 * @param book
	 *            本
	 * @param lane
	 *            時間軸
	 * @throws ChronologicalException
	 *             登録例外
	 */
	private static void createSeveranDynasty(ChronologicalBook book,
			ChronologicalLane lane) throws ChronologicalException {
		// Rows 0 to 4 are free again, since the spans in the earlier builders end well before 146.
		tk.addPeople(book, lane, "セプティミウス・セウェルス",
				TinyDate.load("146年4月11日"), TinyDate.load("211年2月4日"),
				EMPEROR_COLOR, 0);
		tk.addPeople(book, lane, "カラカラ",
				TinyDate.load("186年4月4日"), TinyDate.load("217年4月6日"),
				EMPEROR_COLOR, 1);
		// Only a year is given for the start, while the end carries a full date. Both forms are
		// passed to load in the same call.
		tk.addPeople(book, lane, "マクリヌス", TinyDate.load("164年"),
				TinyDate.load("218年6月8日"),
				EMPEROR_COLOR, 2);
		tk.addPeople(book, lane, "ヘラガバルス", TinyDate.load("203年3月20日"),
				TinyDate.load("222年3月11日"), EMPEROR_COLOR, 3);
		tk.addPeople(book, lane, "アレクサンデル・セウェルス",
				TinyDate.load("208年10月1日"),
				TinyDate.load("235年3月18日"), EMPEROR_COLOR, 4);
	}

	/**
	 * 専制君主政を作成する.
	 * 
	 * @param book
	 *            本
	 * @param lane
	 *            時間軸
	 * @throws ChronologicalException
	 *             登録例外
	 */
	private static void createDominatus(ChronologicalBook book,
			ChronologicalLane lane) throws ChronologicalException {
		// Only rows 0 and 1 are used for four people: 245 to 313 and 430 to 480 share row 0
		// without overlapping, and 272 to 337 and 460 to 511 share row 1.
		tk.addPeople(book, lane, "ディオクレティアヌス", TinyDate.load("245年"),
				TinyDate.load("313年"), EMPEROR_COLOR, 0);
		tk.addPeople(book, lane, "コンスタンティヌス1世",
				TinyDate.load("272年2月27日"), TinyDate.load("337年5月22日"),
				EMPEROR_COLOR, 1);
		tk.addPeople(book, lane, "ネポス", TinyDate.load("430年"), TinyDate
				.load("480年"), EMPEROR_COLOR, 0);
		tk.addPeople(book, lane, "ロムルス", TinyDate.load("460年"), TinyDate
				.load("511年"), EMPEROR_COLOR, 1);
	}
}
