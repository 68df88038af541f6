/*
 * Read-only holder of a record id, 0 unless set.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class SaveRecordModel {

    private int record_id;

    public int getRecord_id() {
        return record_id;
    }
}
