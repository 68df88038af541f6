/*
 * Holds one score and its text, star_num and content, as in the sample above, with plain getters
 * and setters; star_num is not range checked.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class SeeCommentAppraiseEntity {

    /**
     * star_num : 4
     * content : 很到位
     */

    private int star_num;
    private String content;

    public String getContent() {
        return content;
    }

    public int getStar_num() {
        return star_num;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStar_num(int star_num) {
        this.star_num = star_num;
    }
}
