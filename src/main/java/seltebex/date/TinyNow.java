/*
 * Builds a day-level TinyDate for today from LocalDate.now, which uses the system clock and
 * default time zone.
 */
package seltebex.date;

import java.time.LocalDate;

/**
 * 現在の日付
 *
 */
public class TinyNow {
	
	/**
	 * 今日の日付を返す
	 * @return
	 */
	public static TinyDate get () {
		LocalDate today = LocalDate.now();
		return new TinyDate (today.getYear(), today.getMonthValue(), today.getDayOfMonth());
	}
}
