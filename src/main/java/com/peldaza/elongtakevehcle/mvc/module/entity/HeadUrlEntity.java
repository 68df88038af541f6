/*
 * Read-only holder of the face picture URL as text.
 */
package com.peldaza.elongtakevehcle.mvc.module.entity;

public class HeadUrlEntity {

    private String face_pic;

    public String getFace_pic() {
        return face_pic;
    }
}
