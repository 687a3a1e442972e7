/*
 * Shows a caption in the tree while holding a separate user object. JTree's default renderer
 * displays toString, so the caption is what appears.
 */
package seltebex.swing;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * 表示文字列と、その裏の物(ユーザーオブジェクト)を持つノード
 */
public class TinyTreeNode
    extends DefaultMutableTreeNode {

    String _caption;

    public TinyTreeNode(String caption, Object userObject) {
        super(userObject);
        _caption = caption;
    }

    /**
     * ツリーに表示される文字列
     */
    public String toString() {
        return _caption;
    }
}
