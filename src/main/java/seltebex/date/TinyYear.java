package seltebex.date;

import java.math.BigDecimal;

/**
 * 年を表す物の基底
 *
 */
public abstract class TinyYear {
	
	/**
	 * 年の値を返す。紀元前は負の値
	 * @return
	 */
	public abstract BigDecimal getValue ();
	
	/**
	 * 表示文字列を返す。例: "1776年" , "前753年"
	 * @return
	 */
	public abstract String getCaption ();
}
