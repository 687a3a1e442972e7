/*
 * Combines a TinyYear with an optional TinyYearDetail, and orders, equates and hashes dates by one
 * BigDecimal: the year value plus the detail's fraction of the year. load parses the Japanese text
 * form into a TinyNormalYear plus a month or day detail, and getCaption writes that form back.
 * Because equality goes through compareTo, a year-only date equals the same year's 1月1日.
 */
package seltebex.date;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 年と、あれば月日からなる日付。比較、等価は値(年 + 年の中での位置)で行う
 *
 */
public class TinyDate implements Comparable<TinyDate> {
	
	/** "476年" "-27年" "前753年" "紀元前715年" "前42年11月16日" "1917年4月" */
	private static final Pattern FORMAT =
		Pattern.compile ("(紀元前|前|-)?(\\d+)年(?:(\\d+)月(?:(\\d+)日)?)?");
	
	private TinyYear _year;
	
	/** 年だけの日付ではnull */
	private TinyYearDetail _detail;
	
	
	public TinyDate (int year) {
		this (new TinyNormalYear (year));
	}
	
	public TinyDate (int year, int month, int day) {
		this (new TinyNormalYear (year), Tiny365Days.get (month, day));
	}
	
	public TinyDate (TinyYear year) {
		this (year, null);
	}
	
	public TinyDate (TinyYear year, TinyYearDetail detail) {
		_year = year;
		_detail = detail;
	}
	
	
	/**
	 * 文字列から読み込む。"前" "紀元前" "-" は紀元前を表す。読めない文字列はIllegalArgumentException
	 */
	public static TinyDate load (String text) {
		Matcher m = FORMAT.matcher (text);
		// matches requires the whole string to fit, so "476" with no 年 is rejected.
		if (m.matches() == false) {
			throw new IllegalArgumentException ("Unknown date:" + text);
		}
		BigDecimal year = new BigDecimal (m.group (2));
		// Any of the three era prefixes does the same thing: it negates the year.
		if (m.group (1) != null) {
			year = year.negate();
		}
		TinyYearDetail detail = null;
		// The pattern allows a day only after a month, so group 4 implies group 3. With a day the
		// detail is day-based; with a month alone it is month-based.
		if (m.group (4) != null) {
			detail = Tiny365Days.get (Integer.parseInt (m.group (3)), Integer.parseInt (m.group (4)));
		}else if (m.group (3) != null) {
			detail = Tiny12Months.get (Integer.parseInt (m.group (3)));
		}
		return new TinyDate (new TinyNormalYear (year), detail);
	}
	
	
	public TinyYear getYear () {
		return _year;
	}
	
	public TinyYearDetail getDetail () {
		return _detail;
	}
	
	
	/**
	 * 順序を表す値。年に、月日の年の中での位置を足す
	 */
	public BigDecimal getValue () {
		if (_detail == null) {
			return _year.getValue();
		}
		// Example: 前42年11月16日 gives -42 + (304 + 15) / 365, about -41.126, which lies between -42
		// and -41.
		return _year.getValue().add (_detail.getValue());
	}
	
	
	/**
	 * loadで読める形の文字列。例: "前42年11月16日"
	 */
	public String getCaption () {
		if (_detail == null) {
			return _year.getCaption();
		}
		return _year.getCaption() + _detail.getCaption();
	}
	
	/**
	 * 表示する日付の文字列
	 */
	public String getDate () {
		return getCaption();
	}
	
	
	/**
	 * 自身からotherを引いた幅
	 */
	public BigDecimal width (TinyDate other) {
		// Plain subtraction of values, e.g. 1250年 minus 1000年 is 250.
		return getValue().subtract (other.getValue());
	}
	
	
	public int compareTo (TinyDate other) {
		return getValue().compareTo (other.getValue());
	}
	
	public boolean equals (Object o) {
		return o instanceof TinyDate && compareTo ((TinyDate) o) == 0;
	}
	
	public int hashCode () {
		// Stripping trailing zeros keeps hashes equal wherever equals holds. For example, 1000 and
		// 1000 + 0.0000000000 from a 1月1日 detail both become 1E+3.
		return getValue().stripTrailingZeros().hashCode();
	}
	
	public String toString () {
		return getCaption();
	}
}
