/*
 * Represents a single moment as a TinyDate with an optional caption; its start and end dates are
 * the same object, so its paper and lane fractions have equal start and end. Constructors take a
 * year, a year and month, or a year, month and day, and each builds the TinyDate from a year plus
 * an optional detail. The detail is null for year-only points, a month for month-precision points,
 * and a day for day-precision points. Points order by the value of their dates, which is the order
 * PrimitivePeriod checks.
 */
package seltebex.chrotbl.primitive;

import java.math.BigDecimal;

import seltebex.date.Tiny12Months;
import seltebex.date.Tiny365Days;
import seltebex.date.TinyDate;
import seltebex.date.TinyNormalYear;
import seltebex.date.TinyYear;
import seltebex.date.TinyYearDetail;

/**
 * 点を表す物
 *
 */
public class PrimitivePoint extends AbstractChronologicalPrimitive {
	private TinyDate _tinyDate;
	private String _caption;
	
	
	/** 原点として使用する物 */
	public static PrimitivePoint ZERO_POINT = new PrimitivePoint (0);
	
	
	/**
	 * Parses the string with TinyDate.load and then rebuilds a fresh TinyDate from the parsed year
	 * and detail.
	 */
	public static final PrimitivePoint createNengappi (String nengappi) {
		TinyDate tDate = TinyDate.load(nengappi);
		return new PrimitivePoint (tDate.getYear() , tDate.getDetail());
	}
	
	public PrimitivePoint (TinyDate date) {
		_tinyDate = date;
	}
	
	public PrimitivePoint (TinyDate date,String caption) {
		_tinyDate = date;
		_caption = caption;
	}
	
	
	/**
	 * Every numeric constructor ends here; a null detail means the date has year precision only.
	 */
	private PrimitivePoint (TinyYear year ,TinyYearDetail detail) {
		this (new TinyDate (year , detail));
	}
	
	public PrimitivePoint (TinyYear year) {
		this (year , null);
	}
	
	public PrimitivePoint (int year) {
		this (new TinyNormalYear (year) ,null);
	}
	
	public PrimitivePoint (int year,String caption) {
		// The chained constructor takes no caption, so the caption is set afterwards.
		this (new TinyNormalYear (year) ,null);
		_caption = caption;
	}
	
	public PrimitivePoint (BigDecimal year) {
		this(new TinyNormalYear (year) , null);
	}
	
	public PrimitivePoint (int year,int month,String caption) {
		// Month precision: the detail comes from Tiny12Months for the given month.
		this(new TinyNormalYear (year) ,Tiny12Months.get(month));
		_caption = caption;
	}
	
	public PrimitivePoint (int year,int month, int day ,String caption) {
		// Day precision: the detail comes from Tiny365Days for the given month and day.
		this(new TinyNormalYear (year) , Tiny365Days.get (month, day));
		_caption = caption;
	}
	
	
	
	public String getCaption () {
		// A caption given at construction overrides the date's own caption.
		return _caption==null?_tinyDate.getCaption():_caption;
	}
	
	
	public String getName () {
		return getCaption();
	}
	
	
	/**
	 * @return _tinyDate を戻します。
	 */
	public TinyDate getDate () {
		return _tinyDate;
	}


	
	public TinyDate getFromDate() {
		return _tinyDate;
	}



	
	public TinyDate getToDate() {
		return _tinyDate;
	}
	

	/**
	 * 比較する。
	 * @param o
	 * @return
	 */
	public int compareTo (Object o) {
		// Compares the values of the two dates; an argument that is not a PrimitivePoint throws
		// ClassCastException.
		return _tinyDate.getValue().compareTo (((PrimitivePoint)o).getDate().getValue());
	}


	/**
	 * 新しくPrimitivePointオブジェクトを作成するメソッド
	 * @return
	 */
	public PrimitivePoint clonePoint() {
		// Only the year and detail are carried over, so a custom caption is lost and the copy
		// falls back to the date's caption.
		return new PrimitivePoint(_tinyDate.getYear(), _tinyDate.getDetail());
	}
}
