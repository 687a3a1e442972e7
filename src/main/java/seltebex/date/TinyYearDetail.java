package seltebex.date;

import java.math.BigDecimal;

/**
 * 年より細かい部分(月や日)を表す物の基底
 *
 */
public abstract class TinyYearDetail {
	
	/**
	 * 年の中での位置を、年の割合で返す(1月1日は0)
	 * @return
	 */
	public abstract BigDecimal getValue ();
	
	/**
	 * 表示文字列を返す。例: "4月" , "11月16日"
	 * @return
	 */
	public abstract String getCaption ();
}
