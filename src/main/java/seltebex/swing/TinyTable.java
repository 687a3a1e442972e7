/*
 * Wraps its own DefaultTableModel, which starts with the given headers and no rows. One switch
 * sets editing for every cell, a popup menu opens on the platform's popup trigger, and helpers
 * append a blank row or drop all rows.
 */
package seltebex.swing;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * 行の追加、全削除と右クリックメニューを持つテーブル
 */
public class TinyTable
    extends JTable {

    DefaultTableModel _model;

    boolean _editable;

    JPopupMenu _popupMenu = new JPopupMenu();

    /**
     * @param header 列名
     * @param rowSelection 行選択
     * @param columnSelection 列選択
     * @param editable セルの編集
     */
    public TinyTable(String[] header, boolean rowSelection,
                     boolean columnSelection, boolean editable) {
        _model = new DefaultTableModel(header, 0);
        setModel(_model);
        setRowSelectionAllowed(rowSelection);
        setColumnSelectionAllowed(columnSelection);
        _editable = editable;

        addMouseListener(new MouseAdapter() {
            // The popup trigger comes on press on some platforms and on release on others, so both
            // events are checked.
            public void mousePressed(MouseEvent e) {
                showMenu(e);
            }

            public void mouseReleased(MouseEvent e) {
                showMenu(e);
            }
        });
    }

    private void showMenu(MouseEvent e) {
        if (e.isPopupTrigger()) {
            _popupMenu.show(this, e.getX(), e.getY());
        }
    }

    public boolean isCellEditable(int row, int column) {
        // Row and column are ignored: either every cell is editable or none is.
        return _editable;
    }

    /**
     * 右クリックメニューに加える
     */
    public void addMenu(Component[] menus) {
        // Items are appended after any added earlier, in array order.
        for (int i = 0; i < menus.length; i++) {
            _popupMenu.add(menus[i]);
        }
    }

    /**
     * 空の行を末尾に加える
     */
    public void addRow() {
        // The new row holds one null per column.
        _model.addRow(new Object[_model.getColumnCount()]);
    }

    /**
     * 全ての行を消す
     */
    public void clearRow() {
        // Setting the row count to zero removes all rows but keeps the columns.
        _model.setRowCount(0);
    }
}
