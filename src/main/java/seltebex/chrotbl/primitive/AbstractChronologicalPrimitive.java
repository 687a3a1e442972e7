/*
 * Holds where a chronological item sits, as fractions of the whole paper and of a lane, and
 * derives them in convertRate from the start and end dates that subclasses supply. Drawing code
 * later multiplies these stored fractions by a pixel height, so convertRate must run before the
 * getters are read; until then they return 0.0.
 */
package seltebex.chrotbl.primitive;

import java.math.BigDecimal;

import seltebex.date.TinyDate;

/**
 * 年表の基本的な物(点や期間)の基底
 *
 */
abstract class AbstractChronologicalPrimitive implements ChronologicalPrimitive{
	
	
	/** 幅から換算した紙面上での開始位置 */
	private double _w_fromRateInPaper;
	/** 幅から換算した紙面上での終了位置 */
	private double _w_toRateInPaper;
	/** 幅から換算したレーン上での開始位置 */
	private double _w_fromRateInLane;
	/** 幅から換算したレーン上での終了位置 */
	private double _w_toRateInLane;
	
	
	/**
	 * 名称を返す
	 * @return
	 */
	public abstract String getName ();

	
	/**
	 * 開始年を返す
	 * @return
	 */
	public abstract TinyDate getFromDate ();
	
	/**
	 * 終了年を返す
	 * @return
	 */
	public abstract TinyDate getToDate ();
	
	
	public double getFromRateInLane () { return _w_fromRateInLane; }


	public double getToRateInLane () { return _w_toRateInLane; }


	public double getFromRateInPaper () { return _w_fromRateInPaper; }


	public double getToRateInPaper () { return _w_toRateInPaper; }



	/**
	 * 紙面上、ヘッダーレーン上の比率から自身の開始位置、終了位置を計算する
	 */
	public void convertRate (TinyDate paperMinimumYear ,
							BigDecimal bookLength  ,
							TinyDate laneStart ,
							BigDecimal laneLength) {
							
		// The fraction is the BigDecimal width from the paper's minimum year to the date, divided
		// by the book length and rounded half-up to 10 places; a width of 25 over a length of 100
		// gives 0.25.
		_w_fromRateInPaper	= getFromDate().width (paperMinimumYear ).divide (bookLength ,10, BigDecimal.ROUND_HALF_UP).doubleValue();
		_w_toRateInPaper	= getToDate().width (paperMinimumYear ).divide (bookLength ,10, BigDecimal.ROUND_HALF_UP).doubleValue();
		// Only the lane pair is guarded: an ArithmeticException, such as a zero laneLength, is
		// printed with the item's name and swallowed, so any lane fraction not yet assigned keeps
		// its previous value, while the same failure on the paper pair propagates.
		try {
			_w_fromRateInLane	= getFromDate().width (laneStart ).divide (laneLength ,10, BigDecimal.ROUND_HALF_UP).doubleValue();
			_w_toRateInLane		= getToDate().width (laneStart ).divide (laneLength ,10, BigDecimal.ROUND_HALF_UP).doubleValue();
		}catch (ArithmeticException ae) {
			System.out.println (getName ());
			ae.printStackTrace();
		}
		
	}


}
