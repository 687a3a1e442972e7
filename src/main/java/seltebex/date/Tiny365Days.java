/*
 * Places a month and day within a 365-day year as the fraction of days that pass before that day,
 * using the cumulative month table.
 */
package seltebex.date;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 日まで分かる日付の詳細。年を365日(平年)に分ける
 *
 */
public class Tiny365Days extends TinyYearDetail {
	
	/** 各月の前までの日数 */
	private static final int[] DAYS_BEFORE_MONTH = {
		0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
	
	private int _month;
	private int _day;
	
	
	private Tiny365Days (int month, int day) {
		_month = month;
		_day = day;
	}
	
	/**
	 * 日の範囲はチェックしない(月の日数を越える日も年の中の位置になる)
	 */
	public static Tiny365Days get (int month, int day) {
		return new Tiny365Days (month, day);
	}
	
	
	/**
	 * 1月1日は 0/365 、2月1日は 31/365
	 */
	public BigDecimal getValue () {
		// The month must be 1 to 12 or the table index throws. Day 86 of June gives 151 + 85 = 236
		// days, about 0.6466, and a large enough day pushes the value past 1.
		int days = DAYS_BEFORE_MONTH[_month - 1] + _day - 1;
		return new BigDecimal (days).divide (new BigDecimal (365) ,10 , RoundingMode.HALF_UP);
	}
	
	
	public String getCaption () {
		return _month + "月" + _day + "日";
	}
}
