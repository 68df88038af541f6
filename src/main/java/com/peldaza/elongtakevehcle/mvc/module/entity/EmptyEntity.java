/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.peldaza.elongtakevehcle.mvc.module.entity;

public class EmptyEntity {
}
