/*
 * Builds a default ChronologicalBook out of named points, periods that run between two points,
 * lanes that group periods or points, and papers that group lanes. createDefaultBook adds the 現在
 * point stamped with TinyNow.get(), fills the millennium and century periods and their lanes, then
 * adds papers in a fixed order. Later steps fetch points, periods and lanes back by their exact
 * name strings, so each name has to be added before anything asks for it, and the call order in
 * createDefaultBook carries that dependency. The nested ChronologicalToolkit turns a name and two
 * dates into two registered boundary points plus a registered period.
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
import seltebex.date.TinyNow;

/**
 * Only static builders live here. None of them catches ChronologicalException, so any failure from
 * the book ends the whole build and reaches the caller unchanged.
 */
public class ChroTblToolKit
{
	/**
	 * ChronologicalToolkit has no fields, so this one shared instance serves every static builder.
	 */
	private static ChronologicalToolkit tk = new ChronologicalToolkit();

	/**
	 * Creates the book, fills it, and returns it with every paper attached in the order of the
	 * addPaper calls below.
	 */
	public static ChronologicalBook createDefaultBook() throws ChronologicalException
	{
		ChronologicalBook book = new ChronologicalBook("目録");
		// This point must exist first: createTennou and createAmerica look up 現在 by name to end a
		// period and to close the lane.
		book.addPoint(new PrimitivePoint(TinyNow.get(), "現在"));

		// The millennium and century builders run before any paper, since createNihonkokuPaper,
		// createCountryPaper and createWorldEras fetch century lanes by name.
		createMillennium(book);
		createCentury(book);
		book.addPaper(PaperCreaterForEarth.create(book));
		book.addPaper(createNihonkokuPaper(book));
		book.addPaper(PaperCreaterForPainter.create(book));
		book.addPaper(createCountryPaper(book));
		book.addPaper(PaperCreaterForEdo.create(book));
		book.addPaper(PaperCreaterForAncientRome.create(book));
		book.addPaper(PaperCreaterForChina.create(book));
		// Runs last because it only fetches lanes by name, such as 日本の時代区分 added during
		// createNihonkokuPaper, so every lane it asks for must already be in the book.
		book.addPaper(createWorldEras(book));
		return book;
	}

	/**
	 * Adds thirteen periods of 1000 years with inclusive-looking endpoints, e.g. 前3千年紀 from -3000
	 * to -2001. The run jumps from -1 to 1, so no year 0 is used. All thirteen then go into one
	 * lane.
	 */
	public static void createMillennium(ChronologicalBook book)
			throws ChronologicalException
	{
		tk.addPeriod(book, "前10千年紀", new TinyDate(-10000), new TinyDate(-9001));
		tk.addPeriod(book, "前9千年紀", new TinyDate(-9000), new TinyDate(-8001));
		tk.addPeriod(book, "前8千年紀", new TinyDate(-8000), new TinyDate(-7001));
		tk.addPeriod(book, "前7千年紀", new TinyDate(-7000), new TinyDate(-6001));
		tk.addPeriod(book, "前6千年紀", new TinyDate(-6000), new TinyDate(-5001));
		tk.addPeriod(book, "前5千年紀", new TinyDate(-5000), new TinyDate(-4001));
		tk.addPeriod(book, "前4千年紀", new TinyDate(-4000), new TinyDate(-3001));
		tk.addPeriod(book, "前3千年紀", new TinyDate(-3000), new TinyDate(-2001));
		tk.addPeriod(book, "前2千年紀", new TinyDate(-2000), new TinyDate(-1001));
		tk.addPeriod(book, "前1千年紀", new TinyDate(-1000), new TinyDate(-1));
		tk.addPeriod(book, "1千年紀", new TinyDate(1), new TinyDate(1000));
		tk.addPeriod(book, "2千年紀", new TinyDate(1001), new TinyDate(2000));
		tk.addPeriod(book, "3千年紀", new TinyDate(2001), new TinyDate(3000));
		// Each period is fetched back by name, oldest first, so these strings must match the names
		// passed to tk.addPeriod above character for character.
		ChronologicalLane lane;
		lane = book.addLane("前10千年紀から3千年紀");
		lane.addPeriod(book.getPeriod("前10千年紀"));
		lane.addPeriod(book.getPeriod("前9千年紀"));
		lane.addPeriod(book.getPeriod("前8千年紀"));
		lane.addPeriod(book.getPeriod("前7千年紀"));
		lane.addPeriod(book.getPeriod("前6千年紀"));
		lane.addPeriod(book.getPeriod("前5千年紀"));
		lane.addPeriod(book.getPeriod("前4千年紀"));
		lane.addPeriod(book.getPeriod("前3千年紀"));
		lane.addPeriod(book.getPeriod("前2千年紀"));
		lane.addPeriod(book.getPeriod("前1千年紀"));
		lane.addPeriod(book.getPeriod("1千年紀"));
		lane.addPeriod(book.getPeriod("2千年紀"));
		lane.addPeriod(book.getPeriod("3千年紀"));
	}

	/**
	 * Adds 42 century periods, 前21世紀 to 前1世紀 and 1世紀 to 21世紀, each 100 years long: 前5世紀 runs -500
	 * to -401 and 5世紀 runs 401 to 500. Seven lanes are then built from contiguous runs of them.
	 */
	public static void createCentury(ChronologicalBook book)
			throws ChronologicalException
	{
		tk.addPeriod(book, "前21世紀", new TinyDate(-2100), new TinyDate(-2001));
		tk.addPeriod(book, "前20世紀", new TinyDate(-2000), new TinyDate(-1901));
		tk.addPeriod(book, "前19世紀", new TinyDate(-1900), new TinyDate(-1801));
		tk.addPeriod(book, "前18世紀", new TinyDate(-1800), new TinyDate(-1701));
		tk.addPeriod(book, "前17世紀", new TinyDate(-1700), new TinyDate(-1601));
		tk.addPeriod(book, "前16世紀", new TinyDate(-1600), new TinyDate(-1501));
		tk.addPeriod(book, "前15世紀", new TinyDate(-1500), new TinyDate(-1401));
		tk.addPeriod(book, "前14世紀", new TinyDate(-1400), new TinyDate(-1301));
		tk.addPeriod(book, "前13世紀", new TinyDate(-1300), new TinyDate(-1201));
		tk.addPeriod(book, "前12世紀", new TinyDate(-1200), new TinyDate(-1101));
		tk.addPeriod(book, "前11世紀", new TinyDate(-1100), new TinyDate(-1001));
		tk.addPeriod(book, "前10世紀", new TinyDate(-1000), new TinyDate(-901));
		tk.addPeriod(book, "前9世紀", new TinyDate(-900), new TinyDate(-801));
		tk.addPeriod(book, "前8世紀", new TinyDate(-800), new TinyDate(-701));
		tk.addPeriod(book, "前7世紀", new TinyDate(-700), new TinyDate(-601));
		tk.addPeriod(book, "前6世紀", new TinyDate(-600), new TinyDate(-501));
		tk.addPeriod(book, "前5世紀", new TinyDate(-500), new TinyDate(-401));
		tk.addPeriod(book, "前4世紀", new TinyDate(-400), new TinyDate(-301));
		tk.addPeriod(book, "前3世紀", new TinyDate(-300), new TinyDate(-201));
		tk.addPeriod(book, "前2世紀", new TinyDate(-200), new TinyDate(-101));
		tk.addPeriod(book, "前1世紀", new TinyDate(-100), new TinyDate(-1));
		tk.addPeriod(book, "1世紀", new TinyDate(1), new TinyDate(100));
		tk.addPeriod(book, "2世紀", new TinyDate(101), new TinyDate(200));
		tk.addPeriod(book, "3世紀", new TinyDate(201), new TinyDate(300));
		tk.addPeriod(book, "4世紀", new TinyDate(301), new TinyDate(400));
		tk.addPeriod(book, "5世紀", new TinyDate(401), new TinyDate(500));
		tk.addPeriod(book, "6世紀", new TinyDate(501), new TinyDate(600));
		tk.addPeriod(book, "7世紀", new TinyDate(601), new TinyDate(700));
		tk.addPeriod(book, "8世紀", new TinyDate(701), new TinyDate(800));
		tk.addPeriod(book, "9世紀", new TinyDate(801), new TinyDate(900));
		tk.addPeriod(book, "10世紀", new TinyDate(901), new TinyDate(1000));
		tk.addPeriod(book, "11世紀", new TinyDate(1001), new TinyDate(1100));
		tk.addPeriod(book, "12世紀", new TinyDate(1101), new TinyDate(1200));
		tk.addPeriod(book, "13世紀", new TinyDate(1201), new TinyDate(1300));
		tk.addPeriod(book, "14世紀", new TinyDate(1301), new TinyDate(1400));
		tk.addPeriod(book, "15世紀", new TinyDate(1401), new TinyDate(1500));
		tk.addPeriod(book, "16世紀", new TinyDate(1501), new TinyDate(1600));
		tk.addPeriod(book, "17世紀", new TinyDate(1601), new TinyDate(1700));
		tk.addPeriod(book, "18世紀", new TinyDate(1701), new TinyDate(1800));
		tk.addPeriod(book, "19世紀", new TinyDate(1801), new TinyDate(1900));
		tk.addPeriod(book, "20世紀", new TinyDate(1901), new TinyDate(2000));
		tk.addPeriod(book, "21世紀", new TinyDate(2001), new TinyDate(2100));
		ChronologicalLane lane;
		lane = book.addLane("前21世紀から21世紀");
		// Names are built by concatenation: i = 21 gives "前21世紀". Counting down over the BC names
		// and then up over the AD names keeps the lane oldest first, 21 + 21 = 42 periods here.
		for (int i = 21; i >= 1; i--)
			lane.addPeriod(book.getPeriod("前" + i + "世紀"));
		for (int i = 1; i <= 21; i++)
			lane.addPeriod(book.getPeriod(i + "世紀"));
		// 10 BC centuries plus 21 AD centuries gives 31 periods.
		lane = book.addLane("前10世紀から21世紀");
		for (int i = 10; i >= 1; i--)
			lane.addPeriod(book.getPeriod("前" + i + "世紀"));
		for (int i = 1; i <= 21; i++)
			lane.addPeriod(book.getPeriod(i + "世紀"));
		// This run stops at 15世紀, so it holds 8 + 15 = 23 periods.
		lane = book.addLane("前8世紀から15世紀");
		for (int i = 8; i >= 1; i--)
			lane.addPeriod(book.getPeriod("前" + i + "世紀"));
		for (int i = 1; i <= 15; i++)
			lane.addPeriod(book.getPeriod(i + "世紀"));
		// createNihonkokuPaper fetches this lane by this exact name.
		lane = book.addLane("前7世紀から21世紀");
		for (int i = 7; i >= 1; i--)
			lane.addPeriod(book.getPeriod("前" + i + "世紀"));
		for (int i = 1; i <= 21; i++)
			lane.addPeriod(book.getPeriod(i + "世紀"));
		// Only AD centuries, so a single ascending loop is enough; 17 to 20 gives four periods.
		lane = book.addLane("17世紀から20世紀");
		for (int i = 17; i <= 20; i++)
			lane.addPeriod(book.getPeriod(i + "世紀"));
		// createCountryPaper fetches this lane by this exact name.
		lane = book.addLane("18世紀から21世紀");
		for (int i = 18; i <= 21; i++)
			lane.addPeriod(book.getPeriod(i + "世紀"));
		lane = book.addLane("13世紀から20世紀");
		for (int i = 13; i <= 20; i++)
			lane.addPeriod(book.getPeriod(i + "世紀"));
	}

	/**
	 * The paper holds three lanes in the order added: the century lane that createCentury made,
	 * then the lanes built by createTennou and createJidaikubunn, each of which also registers its
	 * lane in the book.
	 */
	public static ChronologicalPaper createNihonkokuPaper(ChronologicalBook book)
			throws ChronologicalException
	{
		ChronologicalPaper paper = new ChronologicalPaper("日本国");
		paper.add(book.getLane("前7世紀から21世紀"));
		paper.add(createTennou(book));
		paper.add(createJidaikubunn(book));
		return paper;
	}

	/**
	 * Builds its periods from day-precision dates by hand instead of through tk.addPeriod, so the
	 * boundary points get their own names rather than the の始まり and の終わり suffixes. For each period
	 * the two points go into the book, then the period, then the lane.
	 */
	public static ChronologicalLane createJidaikubunn(ChronologicalBook book)
			throws ChronologicalException
	{
		ChronologicalLane lane = book.addLane("日本の時代区分");

		PrimitivePoint fromPoint, toPoint;
		fromPoint = new PrimitivePoint(new TinyDate(1603, 2, 12), "江戸幕府の誕生");
		toPoint = new PrimitivePoint(new TinyDate(1867, 11, 15), "大政奉還");
		PrimitivePeriod edoPeriod =
			new PrimitivePeriod(fromPoint, toPoint, "江戸時代");
		book.addPoint(fromPoint);
		book.addPoint(toPoint);
		book.addPeriod(edoPeriod);
		lane.addPeriod(edoPeriod);

		// The second period starts about two months after the first one ends, so the lane holds
		// two periods that do not touch.
		fromPoint = new PrimitivePoint(new TinyDate(1868, 1, 25), "明治時代の始まり");
		toPoint = new PrimitivePoint(new TinyDate(1912, 7, 30), "明治時代の終わり");
		PrimitivePeriod meijiPeriod =
			new PrimitivePeriod(fromPoint, toPoint, "明治時代");
		book.addPoint(fromPoint);
		book.addPoint(toPoint);
		book.addPeriod(meijiPeriod);
		lane.addPeriod(meijiPeriod);

		return lane;
	}

	/**
	 * Each entry calls the book's year-based addPeriod, whose return value goes straight into the
	 * lane, so every period lives in both book and lane. BC years are negative, e.g. -660 to -585,
	 * and one entry's end year often equals the next one's start year.
	 */
	public static ChronologicalLane createTennou(ChronologicalBook book)
			throws ChronologicalException
	{
		ChronologicalLane lane = book.addLane("天皇の一覧");

		lane.addPeriod(book.addPeriod(-660, -585, "神武天皇"));
		lane.addPeriod(book.addPeriod(-581, -549, "綏靖天皇"));
		lane.addPeriod(book.addPeriod(-549, -511, "安寧天皇"));
		lane.addPeriod(book.addPeriod(-510, -477, "懿徳天皇"));
		lane.addPeriod(book.addPeriod(-475, -393, "孝昭天皇"));
		lane.addPeriod(book.addPeriod(-392, -291, "孝安天皇"));
		lane.addPeriod(book.addPeriod(-290, -215, "孝靈天皇"));
		lane.addPeriod(book.addPeriod(-214, -158, "孝元天皇"));
		lane.addPeriod(book.addPeriod(-158, -98, "開化天皇"));
		lane.addPeriod(book.addPeriod(-97, -30, "崇神天皇"));
		lane.addPeriod(book.addPeriod(-29, 70, "垂仁天皇"));
		lane.addPeriod(book.addPeriod(71, 130, "景行天皇"));
		lane.addPeriod(book.addPeriod(131, 190, "成務天皇"));
		lane.addPeriod(book.addPeriod(192, 200, "仲哀天皇"));
		lane.addPeriod(book.addPeriod(270, 310, "應神天皇"));
		lane.addPeriod(book.addPeriod(313, 399, "仁徳天皇"));
		lane.addPeriod(book.addPeriod(400, 405, "履中天皇"));
		lane.addPeriod(book.addPeriod(406, 410, "反正天皇"));
		lane.addPeriod(book.addPeriod(412, 453, "允恭天皇"));
		lane.addPeriod(book.addPeriod(453, 456, "安康天皇"));
		lane.addPeriod(book.addPeriod(456, 479, "雄略天皇"));
		lane.addPeriod(book.addPeriod(480, 484, "清寧天皇"));
		lane.addPeriod(book.addPeriod(485, 487, "顯宗天皇"));
		lane.addPeriod(book.addPeriod(488, 498, "仁賢天皇"));
		lane.addPeriod(book.addPeriod(498, 506, "武烈天皇"));
		lane.addPeriod(book.addPeriod(507, 531, "繼體天皇"));
		lane.addPeriod(book.addPeriod(531, 535, "安閑天皇"));
		lane.addPeriod(book.addPeriod(535, 539, "宣化天皇"));
		lane.addPeriod(book.addPeriod(539, 571, "欽明天皇"));
		lane.addPeriod(book.addPeriod(572, 585, "敏達天皇"));
		lane.addPeriod(book.addPeriod(585, 587, "用明天皇"));
		lane.addPeriod(book.addPeriod(587, 592, "崇峻天皇"));
		lane.addPeriod(book.addPeriod(592, 628, "推古天皇"));
		lane.addPeriod(book.addPeriod(629, 641, "舒明天皇"));
		lane.addPeriod(book.addPeriod(642, 645, "皇極天皇"));
		lane.addPeriod(book.addPeriod(645, 654, "孝徳天皇"));
		lane.addPeriod(book.addPeriod(655, 661, "齊明天皇"));
		lane.addPeriod(book.addPeriod(661, 671, "天智天皇"));
		lane.addPeriod(book.addPeriod(671, 672, "弘文天皇"));
		lane.addPeriod(book.addPeriod(673, 686, "天武天皇"));
		lane.addPeriod(book.addPeriod(686, 697, "持統天皇"));
		lane.addPeriod(book.addPeriod(697, 707, "文武天皇"));
		lane.addPeriod(book.addPeriod(707, 715, "元明天皇"));
		lane.addPeriod(book.addPeriod(715, 724, "元正天皇"));
		lane.addPeriod(book.addPeriod(724, 749, "聖武天皇"));
		lane.addPeriod(book.addPeriod(749, 758, "孝謙天皇"));
		lane.addPeriod(book.addPeriod(758, 764, "淳仁天皇"));
		lane.addPeriod(book.addPeriod(764, 770, "稱徳天皇"));
		lane.addPeriod(book.addPeriod(770, 781, "光仁天皇"));
		lane.addPeriod(book.addPeriod(781, 806, "桓武天皇"));
		lane.addPeriod(book.addPeriod(806, 809, "平城天皇"));
		lane.addPeriod(book.addPeriod(809, 823, "嵯峨天皇"));
		lane.addPeriod(book.addPeriod(823, 833, "淳和天皇"));
		lane.addPeriod(book.addPeriod(833, 850, "仁明天皇"));
		lane.addPeriod(book.addPeriod(850, 858, "文徳天皇"));
		lane.addPeriod(book.addPeriod(858, 876, "清和天皇"));
		lane.addPeriod(book.addPeriod(876, 884, "陽成天皇"));
		lane.addPeriod(book.addPeriod(884, 887, "光孝天皇"));
		lane.addPeriod(book.addPeriod(887, 897, "宇多天皇"));
		lane.addPeriod(book.addPeriod(897, 930, "醍醐天皇"));
		lane.addPeriod(book.addPeriod(930, 946, "朱雀天皇"));
		lane.addPeriod(book.addPeriod(946, 967, "村上天皇"));
		lane.addPeriod(book.addPeriod(967, 969, "冷泉天皇"));
		lane.addPeriod(book.addPeriod(969, 984, "圓融天皇"));
		lane.addPeriod(book.addPeriod(984, 986, "花山天皇"));
		lane.addPeriod(book.addPeriod(986, 1011, "一條天皇"));
		lane.addPeriod(book.addPeriod(1011, 1016, "三條天皇"));
		lane.addPeriod(book.addPeriod(1016, 1036, "後一條天皇"));
		lane.addPeriod(book.addPeriod(1036, 1045, "後朱雀天皇"));
		lane.addPeriod(book.addPeriod(1045, 1068, "後冷泉天皇"));
		lane.addPeriod(book.addPeriod(1068, 1072, "後三條天皇"));
		lane.addPeriod(book.addPeriod(1072, 1086, "白河天皇"));
		lane.addPeriod(book.addPeriod(1086, 1107, "堀河天皇"));
		lane.addPeriod(book.addPeriod(1107, 1123, "鳥羽天皇"));
		lane.addPeriod(book.addPeriod(1123, 1141, "崇徳天皇"));
		lane.addPeriod(book.addPeriod(1141, 1155, "近衛天皇"));
		lane.addPeriod(book.addPeriod(1155, 1158, "後白河天皇"));
		lane.addPeriod(book.addPeriod(1158, 1165, "二條天皇"));
		lane.addPeriod(book.addPeriod(1165, 1168, "六條天皇"));
		lane.addPeriod(book.addPeriod(1168, 1180, "高倉天皇"));
		lane.addPeriod(book.addPeriod(1180, 1185, "安徳天皇"));
		lane.addPeriod(book.addPeriod(1183, 1198, "後鳥羽天皇"));
		lane.addPeriod(book.addPeriod(1198, 1210, "土御門天皇"));
		lane.addPeriod(book.addPeriod(1210, 1221, "順徳天皇"));
		lane.addPeriod(book.addPeriod(1221, 1221, "仲恭天皇"));
		lane.addPeriod(book.addPeriod(1221, 1232, "後堀河天皇"));
		lane.addPeriod(book.addPeriod(1232, 1242, "四條天皇"));
		lane.addPeriod(book.addPeriod(1242, 1246, "後嵯峨天皇"));
		lane.addPeriod(book.addPeriod(1246, 1259, "後深草天皇"));
		lane.addPeriod(book.addPeriod(1259, 1274, "龜山天皇"));
		lane.addPeriod(book.addPeriod(1274, 1287, "後宇多天皇"));
		lane.addPeriod(book.addPeriod(1287, 1298, "伏見天皇"));
		lane.addPeriod(book.addPeriod(1298, 1301, "後伏見天皇"));
		lane.addPeriod(book.addPeriod(1301, 1308, "後二條天皇"));
		lane.addPeriod(book.addPeriod(1308, 1318, "花園天皇"));
		lane.addPeriod(book.addPeriod(1318, 1336, "後醍醐天皇"));
		lane.addPeriod(book.addPeriod(1339, 1368, "後村上天皇"));
		lane.addPeriod(book.addPeriod(1368, 1383, "長慶天皇"));
		lane.addPeriod(book.addPeriod(1383, 1392, "後龜山天皇"));

		// Northern Court emperors and their successors
		lane.addPeriod(book.addPeriod(1331, 1333, "光嚴天皇"));
		lane.addPeriod(book.addPeriod(1336, 1348, "光明天皇"));
		lane.addPeriod(book.addPeriod(1348, 1351, "崇光天皇"));
		lane.addPeriod(book.addPeriod(1352, 1371, "後光嚴天皇"));
		lane.addPeriod(book.addPeriod(1371, 1382, "後圓融天皇"));
		lane.addPeriod(book.addPeriod(1382, 1412, "後小松天皇"));
		lane.addPeriod(book.addPeriod(1412, 1428, "稱光天皇"));
		lane.addPeriod(book.addPeriod(1428, 1464, "後花園天皇"));
		lane.addPeriod(book.addPeriod(1464, 1500, "後土御門天皇"));
		lane.addPeriod(book.addPeriod(1500, 1526, "後柏原天皇"));
		lane.addPeriod(book.addPeriod(1526, 1557, "後奈良天皇"));
		lane.addPeriod(book.addPeriod(1557, 1586, "正親町天皇"));
		lane.addPeriod(book.addPeriod(1586, 1611, "後陽成天皇"));
		lane.addPeriod(book.addPeriod(1611, 1629, "後水尾天皇"));
		lane.addPeriod(book.addPeriod(1629, 1643, "明正天皇"));
		lane.addPeriod(book.addPeriod(1643, 1654, "後光明天皇"));
		lane.addPeriod(book.addPeriod(1654, 1663, "後西天皇"));
		lane.addPeriod(book.addPeriod(1663, 1687, "靈元天皇"));
		lane.addPeriod(book.addPeriod(1687, 1709, "東山天皇"));
		lane.addPeriod(book.addPeriod(1709, 1735, "中御門天皇"));
		lane.addPeriod(book.addPeriod(1735, 1747, "櫻町天皇"));
		lane.addPeriod(book.addPeriod(1747, 1762, "桃園天皇"));
		lane.addPeriod(book.addPeriod(1762, 1770, "後櫻町天皇"));
		lane.addPeriod(book.addPeriod(1770, 1779, "後桃園天皇"));
		lane.addPeriod(book.addPeriod(1779, 1817, "光格天皇"));
		lane.addPeriod(book.addPeriod(1817, 1846, "仁孝天皇"));
		lane.addPeriod(book.addPeriod(1846, 1866, "孝明天皇"));
		lane.addPeriod(book.addPeriod(1867, 1912, "明治天皇"));
		lane.addPeriod(book.addPeriod(1912, 1926, "大正天皇"));
		lane.addPeriod(book.addPeriod(1926, 1989, "昭和天皇"));
		// The last entry uses the point-based overload: a new 1989 point and the shared 現在 point
		// fetched by name, so its end follows whatever TinyNow.get() returned when the book was
		// built.
		lane.addPeriod(book.addPeriod(new PrimitivePoint(1989), book
				.getPoint("現在"), "今上天皇"));

		return lane;
	}

	/**
	 * The century lane 18世紀から21世紀 comes first, then the lane that createAmerica builds.
	 */
	public static ChronologicalPaper createCountryPaper(ChronologicalBook book)
			throws ChronologicalException
	{
		ChronologicalPaper paper = new ChronologicalPaper("国家");
		paper.add(book.getLane("18世紀から21世紀"));
		paper.add(createAmerica(book));
		return paper;
	}

	/**
	 * Registers ten points at year, year-month or year-month-day precision through the
	 * PrimitivePoint constructors, then fetches each back by name into a new lane along with 現在,
	 * eleven points in all. The names passed to addPoint and getPoint must match exactly.
	 */
	public static ChronologicalLane createAmerica(ChronologicalBook book)
			throws ChronologicalException
	{
		book.addPoint(new PrimitivePoint(1776, "独立宣言"));
		book.addPoint(new PrimitivePoint(1861, "南北戦争の開始"));
		book.addPoint(new PrimitivePoint(1865, "南北戦争の終了"));
		book
				.addPoint(new PrimitivePoint(2001, 9, 11,
						"同時多発テロ事件"));
		book.addPoint(new PrimitivePoint(1917, 4, "第一次世界大戦に参戦"));
		book.addPoint(new PrimitivePoint(1929, 10, 24,
				"ブラックマンデー(世界恐慌)"));
		book.addPoint(new PrimitivePoint(1941, 12, "第二次世界大戦に参戦"));
		book.addPoint(new PrimitivePoint(1962, 10, "キューバ危機"));
		book.addPoint(new PrimitivePoint(1989, 12, 3, "マルタ会談"));
		book.addPoint(new PrimitivePoint(1991, 1, 17, "湾岸戦争の開始"));
		ChronologicalLane lane = book.addLane("アメリカ");
		lane.addPoint(book.getPoint("独立宣言"));
		lane.addPoint(book.getPoint("南北戦争の開始"));
		lane.addPoint(book.getPoint("南北戦争の終了"));
		// Points go into the lane in the order listed here, which is not date order: the 2001
		// point is added fourth.
		lane.addPoint(book.getPoint("同時多発テロ事件"));
		lane.addPoint(book.getPoint("第一次世界大戦に参戦"));
		lane.addPoint(book.getPoint("ブラックマンデー(世界恐慌)"));
		lane.addPoint(book.getPoint("第二次世界大戦に参戦"));
		lane.addPoint(book.getPoint("キューバ危機"));
		lane.addPoint(book.getPoint("マルタ会談"));
		lane.addPoint(book.getPoint("湾岸戦争の開始"));
		lane.addPoint(book.getPoint("現在"));
		lane.resetSubLaneCount();
		return lane;
	}

	/**
	 * Called only from createDefaultBook. It builds no lanes of its own, only fetches four
	 * existing ones by name, and the paper keeps them in the order of these adds.
	 */
	private static ChronologicalPaper createWorldEras(ChronologicalBook book)
			throws ChronologicalException
	{
		ChronologicalPaper paper = new ChronologicalPaper("世界各国の時代区分");
		paper.add(book.getLane("前21世紀から21世紀"));
		paper.add(book.getLane("古代ローマの時代区分"));
		paper.add(book.getLane("中国の時代区分"));
		// The lane that createJidaikubunn created.
		paper.add(book.getLane("日本の時代区分"));
		return paper;
	}

	/**
	 * Both methods follow one pattern: derive two boundary point names from the given name, add
	 * both points to the book, then build the period between them and add that too.
	 */
	public static class ChronologicalToolkit
	{
		/**
		 * For name 5世紀 with 401 and 500 this registers points 5世紀の始まり and 5世紀の終わり plus a period
		 * named 5世紀. The period goes into no lane; callers either keep the returned value or fetch
		 * it later with book.getPeriod(name).
		 */
		public PrimitivePeriod addPeriod(ChronologicalBook book, String name,
				TinyDate from, TinyDate to) throws ChronologicalException
		{
			PrimitivePoint fromPoint = new PrimitivePoint(from, name + "の始まり");
			PrimitivePoint toPoint = new PrimitivePoint(to, name + "の終わり");
			book.addPoint(fromPoint);
			book.addPoint(toPoint);
			PrimitivePeriod period = new PrimitivePeriod(fromPoint, toPoint,
					name);
			book.addPeriod(period);
			return period;
		}

		/**
		 * Same as addPeriod but names the points with the suffixes の誕生日 and の没日, and also places
		 * the period in the given lane at the given sub-lane with the given color, so nothing is
		 * returned.
		 */
		public void addPeople(ChronologicalBook book, ChronologicalLane lane,
				String name, TinyDate from, TinyDate to, Color color,
				int subLane) throws ChronologicalException
		{
			PrimitivePoint fromPoint = new PrimitivePoint(from, name + "の誕生日");
			PrimitivePoint toPoint = new PrimitivePoint(to, name + "の没日");
			book.addPoint(fromPoint);
			book.addPoint(toPoint);
			PrimitivePeriod period = new PrimitivePeriod(fromPoint, toPoint,
					name);
			book.addPeriod(period);
			lane.addPeriod(period, subLane, color);
		}
	}
}
