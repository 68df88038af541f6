/*
 * Pairs a boxed integer icn with a name, both set together by the constructor and replaceable
 * through setters.
 */
package com.peldaza.elongtakevehcle.mvc.module.entity;

public class MainVipBean {
     /**
      * This is a boxed Integer that may hold null, and unboxing a null throws
      * NullPointerException.
      */
     private Integer icn;
     private String  name;

    public MainVipBean( Integer icn ,String name) {
        this.icn = icn;
        this.name = name;
    }

    public Integer getIcn() {
        return icn;
    }

    public String getName() {
        return name;
    }

    public void setIcn( Integer icn ) {
        this.icn = icn;
    }

    public void setName( String name ) {
        this.name = name;
    }
}
