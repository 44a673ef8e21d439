/*
 * Holds one word's text and the path of its image.
 */
package tai.mengzhu.circle.entity;

/**
 * A word with its image.
 */
public class DataModel {
    public String content;
    public String img;
}
