package seltebex.chrotbl.primitive;

import java.math.BigDecimal;

import seltebex.date.TinyDate;

/**
 * 年表の基本的な物(点や期間)のインターフェース
 *
 */
public interface ChronologicalPrimitive {
	
	/**
	 * 名称を返す
	 * @return
	 */
	public String getName ();

	
	/**
	 * 開始年を返す
	 * @return
	 */
	public TinyDate getFromDate ();
	
	/**
	 * 終了年を返す
	 * @return
	 */
	public TinyDate getToDate ();
	
	
	/**
	 * レーン上の開始位置を返す
	 * @return
	 */
	public double getFromRateInLane ();
	
	/**
	 * レーン上の終了位置を返す
	 * @return
	 */
	public double getToRateInLane ();
	
	
	/**
	 * 紙面上の開始位置を返す
	 * @return
	 */
	public double getFromRateInPaper ();
	
	/**
	 * 紙面上の終了位置を返す
	 * @return
	 */
	public double getToRateInPaper ();
	
	
	/**
	 * 紙面上、ヘッダーレーン上の比率から自身の開始位置、終了位置を計算する
	 */
	public void convertRate (TinyDate paperMinimumYear ,
							BigDecimal bookLength  ,
							TinyDate laneStart  ,
							BigDecimal laneLength );

}
