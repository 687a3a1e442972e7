/*
 * A screen rectangle for one lane item, positioned by the drawing code through setBounds and found
 * again through the inherited contains. Its name, dates and colour are all read through the lane
 * item's primitive on each call, so they follow later changes to that item. The owning lane is
 * optional and is assigned separately with setLane.
 */
package seltebex.chrotbl.shape;

import java.awt.Color;
import java.awt.Rectangle;

import seltebex.chrotbl.book.ChronologicalLane;
import seltebex.chrotbl.book.ChronologicalLaneItem;
import seltebex.date.TinyDate;

public abstract class AbstractChronologicalShape extends Rectangle {
	
	/** 所属先のレーン */
	private ChronologicalLane _ownerLane;
	
	/** 表すレーンアイテム */
	private final ChronologicalLaneItem _laneItem;
	
	
	/**
	 * 名称を返す
	 * @return
	 */
	public String getName (){
		// Delegates to the primitive, so a point yields its caption and a period yields its name.
		return (_laneItem.getPrimitive().getName());
	}
	
	
	
	/**
	 * 期間開始時を返す
	 * @return
	 */
	public final TinyDate getPeriodFrom () {
		return _laneItem.getPrimitive().getFromDate();
	}
	
	
	
	/**
	 * 期間終了時を返す
	 * @return
	 */
	public final TinyDate getPeriodTo () {
		return _laneItem.getPrimitive().getToDate();		
	}
	
	
	/**
	 * コンストラクタ
	 *
	 */
	public AbstractChronologicalShape (ChronologicalLaneItem laneItem) {
		// The lane item is fixed for the shape's lifetime; the lane stays null until setLane is
		// called.
		_laneItem = laneItem;
	}
	
	
	
	public void setLane (ChronologicalLane lane) {
		_ownerLane = lane;
	}
	
	
	public ChronologicalLane getLane () {
		return _ownerLane;
	}
	
	
	
	/** 表示色を返す */
	public Color getColor () {
		return _laneItem.getColor();
	}
	
	
	/** 表示色を所有していればtrueを返す */
	public boolean hasColor () {
		// Reports whether the lane item has its own colour; drawing uses it instead of the lane
		// colour only in that case.
		if (_laneItem.getColor() != null) {
			return true;
		}
		return false;
	}
	
	
	
	
	/**
	 * 自身を表すチャートレーンアイテムを返す
	 * @return
	 */
	public ChronologicalLaneItem getLaneItem  () {
		return _laneItem;
	}

}
