/*
 * Read-only holder of a single place text.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class CarNewModel {

    private String local_place;

    public String getLocal_place() {
        return local_place;
    }
}
