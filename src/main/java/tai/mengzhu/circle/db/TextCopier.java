/*
 * Single-method contract that receives a text string to copy.
 */
package tai.mengzhu.circle.db;

public interface TextCopier {
    void copy(String text);
}
