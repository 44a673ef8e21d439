/*
 * Plain data holder pairing one text content with a list of image strings.
 */
package tai.mengzhu.circle.entity;

import java.util.List;

public class HomeModel {
    public String content;
    public List<String> imgs;
}
