/*
 * Switches Swing to the platform's system look and feel; on any failure it prints the stack trace
 * and keeps the current look and feel.
 */
package seltebex;

import javax.swing.UIManager;

/**
 * Swing の小道具
 */
public class TinyToolKit {

    /**
     * システム標準のルック＆フィールにする。できなければ今のまま
     */
    public static void changeSystemLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
