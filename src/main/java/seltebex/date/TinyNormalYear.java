/*
 * Holds a year as a BigDecimal, negative before the era, so years far beyond int range still work.
 * The caption writes negative years with 前 and the absolute value.
 */
package seltebex.date;

import java.math.BigDecimal;

/**
 * 西暦の年。intに収まらない年(宇宙の誕生など)はBigDecimalで持つ
 *
 */
public class TinyNormalYear extends TinyYear {
	
	private BigDecimal _year;
	
	
	public TinyNormalYear (int year) {
		this (new BigDecimal (year));
	}
	
	public TinyNormalYear (BigDecimal year) {
		_year = year;
	}
	
	
	public BigDecimal getValue () {
		return _year;
	}
	
	
	/**
	 * 紀元前は "前" を付ける。-753 は "前753年"
	 */
	public String getCaption () {
		if (_year.signum() < 0) {
			// toPlainString avoids exponent notation, so -20000000000 shows as 前20000000000年.
			return "前" + _year.negate().toPlainString() + "年";
		}
		return _year.toPlainString() + "年";
	}
}
