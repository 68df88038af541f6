// Stand-in for the Baidu trace SDK (com.baidu.trace): one traced entity; start/stop only.
package com.baidu.trace;

public class Trace {
    private final String entityName;

    public Trace(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }
}
