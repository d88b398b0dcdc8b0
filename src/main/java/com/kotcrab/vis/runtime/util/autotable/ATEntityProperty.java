/*
 * Marks a field as referring to an entity property; kept at runtime so the mark can be read from
 * loaded classes by reflection.
 */
package com.kotcrab.vis.runtime.util.autotable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Refers to Entity property. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ATEntityProperty {
	String fieldName () default "";
}
