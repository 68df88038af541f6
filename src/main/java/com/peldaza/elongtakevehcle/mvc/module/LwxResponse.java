/*
 * Wraps a reply as a code, a message and a typed payload; is_Success is true only when code is 0.
 */
package com.peldaza.elongtakevehcle.mvc.module;

import java.io.Serializable;

public class LwxResponse<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;
    public int code;
    public String message;
    public T data;

    public Boolean is_Success(){
        if(code == 0){
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        // Prints each part on its own line, with message shown under the label msg.
        return "LwxResponse{\n" +
                "\tcode=" + code + "\n" +
                "\tmsg='" + message + '\'' + "\n" +
                "\tdata=" + data + "\n" +
                '}';
    }
}
