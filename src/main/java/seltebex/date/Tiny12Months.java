/*
 * Places a month within its year as the fraction of the year before that month's first day, and
 * captions it as the month number followed by 月.
 */
package seltebex.date;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 月まで分かる日付の詳細。年を12等分する
 *
 */
public class Tiny12Months extends TinyYearDetail {
	
	private int _month;
	
	
	private Tiny12Months (int month) {
		_month = month;
	}
	
	public static Tiny12Months get (int month) {
		return new Tiny12Months (month);
	}
	
	
	/**
	 * 4月は 3/12
	 */
	public BigDecimal getValue () {
		// Ten decimal places, rounded half up: month 1 gives 0 and month 4 gives 0.2500000000. The
		// month is not range-checked.
		return new BigDecimal (_month - 1).divide (new BigDecimal (12) ,10 , RoundingMode.HALF_UP);
	}
	
	
	public String getCaption () {
		return _month + "月";
	}
}
