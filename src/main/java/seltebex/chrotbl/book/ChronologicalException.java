/*
 * A checked exception that carries only a message string, passed to Exception.
 */
package seltebex.chrotbl.book;

public class ChronologicalException extends Exception {


    public ChronologicalException(String msg) {
        super(msg);
    }

}
